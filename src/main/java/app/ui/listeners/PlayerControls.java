package app.ui.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import com.fsttaf.viq.R;

import java.util.ArrayList;

/**
 * The player controls' layout state: uxState 0 all shown, 1 only the progress, 2 none; in minimal mode the
 * transport buttons hide and the minimal controls show.
 */
public final class PlayerControls {
    public final View rootView;
    public View minimalControls;
    public View timeBar;
    public boolean minimalMode;
    public int uxState;
    public final ArrayList<View> controlViews = new ArrayList<>();
    public final Animator hideAnimator;

    public PlayerControls(View rootView) {
        this.rootView = rootView;
        this.hideAnimator = ObjectAnimator.ofFloat(rootView, View.ALPHA, 1f, 0f);
        this.hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setUxState(2);
            }
        });
    }

    public void hideControls() {
        setUxState(2);
    }

    public void setUxState(int state) {
        uxState = state;
        rootView.setVisibility(state == 2 ? View.GONE : View.VISIBLE);
        if (state != 2) {
            rootView.setAlpha(1f);
        }
    }

    /** The transport buttons and the bottom bar hide in minimal mode. */
    public boolean hideInMinimalMode(View view) {
        int id = view.getId();
        return id == R.id.exo_bottom_bar || id == R.id.exo_prev || id == R.id.exo_next || id == R.id.exo_rew
                || id == R.id.exo_rew_with_amount || id == R.id.exo_ffwd || id == R.id.exo_ffwd_with_amount;
    }

    /** The overflow buttons: switches between the full and the minimal controls. */
    public static void onViewClick(PlayerControls controls, View view) {
        controls.minimalMode = !controls.minimalMode;
        if (controls.minimalControls != null) controls.minimalControls.setVisibility(controls.minimalMode ? View.VISIBLE : View.GONE);
    }
}
