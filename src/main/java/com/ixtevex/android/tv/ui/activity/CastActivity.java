/*
 * start puts url and name into the intent. initViews wraps the url in a VodItem with a VodSource
 * and hands it to PlaybackController, whose player is bound to the PlayerView that Binding adds as
 * the root's first child. Keys reach the controller first, and control clicks go to listener
 * classes given this activity and a case number. refreshUi reads the controller's state back into
 * the controls, and onDestroy releases the controller, so initViews must have set it by then.
 */
package com.ixtevex.android.tv.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import com.ixtevex.android.tv.ui.custom.CustomUpDownView;

import app.callbacks.CastClickListener;
import app.callbacks.CastScaleClickListener;
import app.callbacks.CastUpDownClickListener;
import app.dispatch.UiTaskRunnable;
import app.text2.ViewBindingWrapper;
import base.BaseActivity;
import bean.VodSource;
import databinding.CastControlBinding;
import model.VodItem;
import player.PlaybackController;

/** The cast receiver screen: plays a link cast to the app's push server, with stop, size and scale controls. */
public class CastActivity extends BaseActivity {
    /**
     * Binding creates the PlayerView itself and inserts it at index 0, ahead of the entries that
     * createBinding already added to root.
     */
    public static final class Binding implements ViewBindingWrapper {
        public final LinearLayout root;
        /**
         * controls is typed Object, so each use casts it back to CastControlBinding.
         */
        public final Object controls;
        public final PlayerView playerView;

        Binding(LinearLayout root, CastControlBinding controls) {
            this.root = root;
            this.controls = controls;
            playerView = new PlayerView(root.getContext());
            root.addView(playerView, 0);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

    public Binding binding;
    public PlaybackController player;
    public int scale;
    /** Refreshes the controls' state. */
    public final Runnable refreshTask = this::refreshUi;

    /** Plays a cast link with its name. */
    public static void start(Context context, String url, String name) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as a service, start this
        // screen.
        context.startActivity(new Intent(context, CastActivity.class).putExtra("url", url).putExtra("name", name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public ViewBindingWrapper createBinding() {
        LinearLayout root = new LinearLayout(this);
        TextView action = addEntry(root, "停止");
        TextView scaleText = addEntry(root, "");
        CustomUpDownView upDown = new CustomUpDownView(this);
        root.addView(upDown);
        binding = new Binding(root, new CastControlBinding(root, action, scaleText, upDown));
        return binding;
    }

    @Override
    public void initViews() {
        player = new PlaybackController(this);
        binding.playerView.setPlayer(player.exoPlayer.player);
        String url = getIntent().getStringExtra("url");
        // Without a url extra nothing is queued, and the screen shows only the controls.
        if (url != null) {
            VodItem item = new VodItem();
            item.setVodName(getIntent().getStringExtra("name"));
            VodSource source = new VodSource();
            source.setUrl(url);
            item.setSource(source);
            player.title = item.getVodName();
            player.playVod(item, false);
        }
        new UiTaskRunnable(this, 24).run();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The controller sees each key first, and only a key it does not consume reaches the
        // default handling.
        return player.onKey(keyCode) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }

    @Override
    public void setupListeners() {
        CastControlBinding controls = (CastControlBinding) binding.controls;
        controls.actionView.setOnClickListener(new CastClickListener(this, 0));
        controls.scaleText.setOnClickListener(new CastScaleClickListener(this, 0));
        controls.upDownView.setOnClickListener(new CastScaleClickListener(this, 2));
        // A click on the up-down view goes to CastScaleClickListener case 2 and a long press to
        // CastUpDownClickListener case 1. Returning true consumes the long press, so no click
        // follows it.
        controls.upDownView.setOnLongClickListener(view -> {
            new CastUpDownClickListener(this, 1).onClick(view);
            return true;
        });
    }

    /** The controls show the state of the player: what plays, the size, the scale. */
    public void refreshUi() {
        CastControlBinding controls = (CastControlBinding) binding.controls;
        // The stop entry is enabled only while the player holds at least one media item.
        controls.actionView.setEnabled(player.exoPlayer.player.getMediaItemCount() > 0);
        controls.upDownView.setText(player.getScaleName());
    }

    /** Drops what played. */
    public void resetUi() {
        ((CastControlBinding) binding.controls).scaleText.setText("");
    }

    public int getWidth() {
        return binding.root.getWidth();
    }

    public int getHeight() {
        return binding.root.getHeight();
    }

    public void setScale(int scale) {
        // The scale goes to the controller, and refreshUi shows its name straight away.
        player.scale = scale;
        refreshUi();
    }

    /** Any other control shows the controls again. */
    public static void onCastClick(CastActivity activity, View view) {
        // Makes the root visible again, which shows the player and the controls together, then
        // refreshes the controls.
        activity.binding.root.setVisibility(View.VISIBLE);
        activity.refreshUi();
    }
}
