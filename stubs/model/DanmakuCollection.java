package model;

/** Stand-in for DanmakuFlameMaster's danmaku collection type (not served); Visitor visits each danmaku. */
public interface DanmakuCollection {

    abstract class Visitor {
        public abstract int visit(Object danmaku);
    }
}
