package app.model;

/** A watch record with its player settings (also called as bean., model., player., app.playback2.PlayerSettings). */
public class PlayerSettings {
}
