package model;

/** Stand-in for DanmakuFlameMaster's shown danmaku (not served): the bounds it is drawn in. */
public class DanmakuStyle {
    private final float left;
    private final float top;
    private final float right;
    private final float bottom;

    public DanmakuStyle(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public float left() {
        return left;
    }

    public float top() {
        return top;
    }

    public float right() {
        return right;
    }

    public float bottom() {
        return bottom;
    }
}
