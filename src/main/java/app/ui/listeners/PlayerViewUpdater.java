/*
 * Runs one of four deferred actions on a PlayerControls instance, chosen by the kind given at
 * construction. Kinds 0 to 2 delegate: they hide the controls, start the hide animator, or set UX
 * state 2. The default branch applies minimalMode to the layout. It shows or hides the minimal
 * controls, moves the time bar's bottom margin, sets the scrubber according to uxState, and sets
 * each control view's visibility. The owner's fields are read only at the time run() executes, not
 * when the Runnable is created.
 */
package app.ui.listeners;

import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.DefaultTimeBar;

import com.fsttaf.viq.R;

import java.util.ArrayList;

public final class PlayerViewUpdater implements Runnable {
    public final int kind;
    public final PlayerControls owner;

    public PlayerViewUpdater(PlayerControls playerControls, int i) {
        this.kind = i;
        this.owner = playerControls;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.hideControls();
                return;
            case 1:
                this.owner.hideAnimator.start();
                return;
            case 2:
                this.owner.setUxState(2);
                return;
            default:
                PlayerControls playerControls = this.owner;
                View view = playerControls.minimalControls;
                if (view != null) {
                    // INVISIBLE instead of GONE keeps the minimal controls' space in the layout
                    // while they are hidden.
                    view.setVisibility(playerControls.minimalMode ? View.VISIBLE : View.INVISIBLE);
                }
                if (playerControls.timeBar != null) {
                    int dimensionPixelSize = playerControls.rootView.getResources().getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) playerControls.timeBar.getLayoutParams();
                    if (marginLayoutParams != null) {
                        // Minimal mode drops the time bar's bottom margin to 0. Otherwise it uses
                        // the exo_styled_progress_margin_bottom dimension in pixels.
                        marginLayoutParams.bottomMargin = playerControls.minimalMode ? 0 : dimensionPixelSize;
                        playerControls.timeBar.setLayoutParams(marginLayoutParams);
                    }
                    View timeBarView = playerControls.timeBar;
                    if (timeBarView instanceof DefaultTimeBar) {
                        DefaultTimeBar defaultTimeBar = (DefaultTimeBar) timeBarView;
                        // Minimal mode always calls hideScrubber(true). Otherwise uxState 1 calls
                        // hideScrubber(false), state 3 leaves the scrubber as it is, and any other
                        // state shows it.
                        if (playerControls.minimalMode) {
                            defaultTimeBar.hideScrubber(true);
                        } else {
                            int state = playerControls.uxState;
                            if (state == 1) {
                                defaultTimeBar.hideScrubber(false);
                            } else if (state != 3) {
                                defaultTimeBar.showScrubber();
                            }
                        }
                    }
                }
                // Outside minimal mode every control view becomes visible. In minimal mode, only
                // views that hideInMinimalMode accepts become INVISIBLE. The list is cast to
                // ArrayList<View> without a check.
                for (View controlView : (ArrayList<View>) playerControls.controlViews) {
                    controlView.setVisibility(playerControls.minimalMode && playerControls.hideInMinimalMode(controlView) ? View.INVISIBLE : View.VISIBLE);
                }
                return;
        }
    }
}
