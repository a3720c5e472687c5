package style;

/** Stand-in for DanmakuFlameMaster's danmaku context (not served): the display settings a parser is given. */
public final class DanmakuStyle {
}
