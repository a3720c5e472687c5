/*
 * Static pass-throughs to NotificationChannel's constructor and setters, each forwarding its
 * arguments unchanged. NotificationChannel exists only from API 26, so callers must check the SDK
 * level before using any of these methods.
 */
package notification;

import android.app.NotificationChannel;
import android.media.AudioAttributes;
import android.net.Uri;

/** API 26 notification channel calls. */
public final class NotificationChannels {
    public static NotificationChannel create(String id, CharSequence name, int importance) {
        // Importance takes NotificationManager's IMPORTANCE_ constants. The channel has no effect
        // until it is registered with the manager, and once registered most of its settings can no
        // longer be changed by the app.
        return new NotificationChannel(id, name, importance);
    }

    public static void setDescription(NotificationChannel channel, String description) {
        channel.setDescription(description);
    }

    public static void setGroup(NotificationChannel channel, String group) {
        channel.setGroup(group);
    }

    public static void setShowBadge(NotificationChannel channel, boolean show) {
        channel.setShowBadge(show);
    }

    /**
     * A null sound uri makes the channel silent.
     */
    public static void setSound(NotificationChannel channel, Uri sound, AudioAttributes attributes) {
        channel.setSound(sound, attributes);
    }

    public static void enableLights(NotificationChannel channel, boolean lights) {
        channel.enableLights(lights);
    }

    public static void setLightColor(NotificationChannel channel, int color) {
        channel.setLightColor(color);
    }

    public static void setVibrationPattern(NotificationChannel channel, long[] pattern) {
        channel.setVibrationPattern(pattern);
    }

    public static void enableVibration(NotificationChannel channel, boolean vibration) {
        channel.enableVibration(vibration);
    }
}
