package listeners;

import android.view.View;

import com.ixtevex.android.tv.ui.activity.VideoActivity;

import dialog.PushDialog;
import settings.Prefs;

/** kind 13: the push dialog's OK plays the typed link and keeps it for next time. */
public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PushDialog dialog = (PushDialog) target;
        String url = dialog.binding.input.getText().toString().trim();
        Prefs.put("push_url", url);
        dialog.dialog.dismiss();
        VideoActivity.start(dialog.activity, url, false);
    }
}
