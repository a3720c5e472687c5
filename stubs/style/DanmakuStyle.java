package style;

/** Stand-in for DanmakuFlameMaster's danmaku context (not served): the display settings a parser is given. */
public final class DanmakuStyle {
    /** The text size, as a scale of the normal size. */
    public float textScale = 1f;

    public DanmakuStyle setScaleTextSize(float scale) {
        textScale = scale;
        return this;
    }
}
