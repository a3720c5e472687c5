/*
 * Click listener for the player settings screen: mode 0 opens a push dialog, 1 cycles the http
 * option, 2 opens a buffer dialog, and other modes go to the activity's handleClick. The push
 * dialog is sized and shown, filled with the saved push URL, a QR image made from a service URL
 * and address text, then registered on the default EventDispatcher and wired to its button, text
 * and editor listeners. The buffer dialog shows a slider seeded from the exo_buffer preference and
 * wired to change and key listeners.
 */
package app.callbacks;

import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.fsttaf.viq.R;
import com.ixtevex.android.tv.ui.activity.SettingPlayerActivity;

import dialog.BufferChangeListener;
import dialog.BufferDialog;
import dialog.BufferKeyListener;
import dialog.EditorActionHandler;
import dialog.PushDialog;
import dialog.PushTextWatcher;
import app.bus.EventDispatcher;
import app.prefs.Setting;
import listeners.ViewClickHandler;
import listeners.ViewClickListener;
import app.support.MediaSources;
import server.ServerConfig;
import settings.Prefs;
import util.QrCodeGenerator;
import app.res.ResourceUtil;

public final class SettingPlayerClickListener implements View.OnClickListener {

     final int mode;

     final SettingPlayerActivity activity;

    public SettingPlayerClickListener(SettingPlayerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // ix starts at 0, so mode 1 wraps to the first http option when the current one is the
        // last.
        int ix = 0;
        switch (mode) {
            case 0: {
                PushDialog pushDialog = new PushDialog(activity);
                // dialog takes 55% of the screen width, without dimming
                WindowManager.LayoutParams attributes = pushDialog.dialog.getWindow().getAttributes();
                // E.g. a screen width of 1920 gives (int)(1920 * 0.55) = 1056.
                attributes.width = (int) (ResourceUtil.getScreenWidth() * 0.55F);
                pushDialog.dialog.getWindow().setAttributes(attributes);
                pushDialog.dialog.getWindow().setDimAmount(0.0F);
                pushDialog.dialog.setOnDismissListener(pushDialog);
                pushDialog.dialog.show();
                String text = Setting.getPushUrl();
                pushDialog.binding.input.setText(text);
                // Puts the cursor at the end of the saved URL, or at 0 when it is null or empty.
                pushDialog.binding.input.setSelection(TextUtils.isEmpty(text) ? 0 : text.length());
                pushDialog.binding.qrImage
                        .setImageBitmap(QrCodeGenerator.create(ServerConfig.Holder.INSTANCE.getServiceUrl(3), 200, 0));
                // Each full-width comma in the formatted push_info text is replaced with a line
                // break, so every clause shows on its own line.
                pushDialog.binding.infoText
                        .setText(ResourceUtil.getString(R.string.push_info, ServerConfig.Holder.INSTANCE.getAddress(false))
                                .replace("\uff0c", "\n"));
                // The dialog is registered on the default EventDispatcher and also serves as its
                // own dismiss listener, set above.
                EventDispatcher.getDefault().register(pushDialog);
                pushDialog.binding.positive.setOnClickListener(new ViewClickListener(pushDialog, 13));
                pushDialog.binding.negative.setOnClickListener(new ViewClickHandler(pushDialog, 22));
                pushDialog.binding.input.addTextChangedListener(new PushTextWatcher(pushDialog));
                pushDialog.binding.input.setOnEditorActionListener(new EditorActionHandler(pushDialog, 2));
                break;
            }
            case 1: {
                // cycle to the next http option, wrapping to the first
                int current = Setting.getExoHttp();
                // Trace with three names: a current value of 1 gives ix 2, while a current value
                // of 2, the last index, leaves ix at 0.
                if (current != activity.httpNames.length - 1) {
                    ix = current + 1;
                }
                Prefs.putInt("exo_http", ix);
                activity.binding.httpText.setText(activity.httpNames[ix]);
                MediaSources.release();
                break;
            }
            case 2: {
                BufferDialog bufferDialog = new BufferDialog(activity);
                // The transparent window background is set before the dialog is shown.
                bufferDialog.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                bufferDialog.dialog.show();
                // Clamps the saved exo_buffer value to 1..15 for the slider: a missing value
                // (default 0) shows 1, and a saved 20 shows 15.
                bufferDialog.binding.slider.setValue(Math.min(Math.max(Prefs.getInt("exo_buffer", 0), 1), 15));
                bufferDialog.binding.slider.addOnChangeListener(new BufferChangeListener(bufferDialog, 0));
                bufferDialog.binding.slider.setOnKeyListener(new BufferKeyListener(bufferDialog, 0));
                break;
            }
            default:
                // Every other mode is handled by the activity's own handleClick with the clicked
                // view.
                activity.handleClick(v);
                break;
        }
    }
}
