/*
 * A focusable bar that shows the player's position and length as text. refresh stamps the uptime
 * and redraws, and left or right keys seek ten seconds once a player is set.
 */
package com.ixtevex.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.media3.common.Player;

import java.util.Locale;

/** The player's seek bar with its time labels; refreshed while playing; left and right seek 10 s. */
public class CustomSeekView extends FrameLayout {
    public static int classInit;
    public long refreshed;
    public Player player;
    public final TextView time;

    public CustomSeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        time = new TextView(context);
        addView(time);
    }

    /** Shows the position and the length of what plays. */
    public void refresh() {
        refreshed = android.os.SystemClock.uptimeMillis();
        // An unknown length comes back negative and is clamped, so the label then reads 00:00.
        if (player != null) time.setText(format(player.getCurrentPosition()) + " / " + format(Math.max(player.getDuration(), 0)));
        invalidate();
    }

    private static String format(long ms) {
        // Minutes are not wrapped into hours: 125,000 ms gives 02:05, and 3,725,000 ms gives
        // 62:05.
        return String.format(Locale.ROOT, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (player == null || keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) return super.onKeyDown(keyCode, event);
        // Seeking back is floored at 0, so at 4 s the left key goes to 0; forward is not bounded
        // here.
        player.seekTo(Math.max(0, player.getCurrentPosition() + (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? 10000 : -10000)));
        refresh();
        return true;
    }
}
