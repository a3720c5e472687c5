package app.util;

/** The viewing conditions of a CAM16 conversion; DEFAULT is the sRGB default frame. */
public final class CamViewingConditions {
    public static final CamViewingConditions DEFAULT = new CamViewingConditions();

    private CamViewingConditions() {
    }
}
