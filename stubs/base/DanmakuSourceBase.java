package base;

/** Stand-in for DanmakuFlameMaster's danmaku parser base (not served): the app's parsers extend it. */
public abstract class DanmakuSourceBase {
}
