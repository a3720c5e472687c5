package com.ixtevex.android.tv.ui.activity;

import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fsttaf.viq.R;

import app.callbacks.CardActivationClickListener;
import app.callbacks.CardActivationErrorCallback;
import app.callbacks.CardActivationMenuClickListener;
import app.callbacks.CardActivationUserCallback;
import app.dispatch.UiTaskRunnable;
import app.home.LoginClient;
import app.text2.ViewBindingWrapper;
import app.util.ToastUtil;
import base.BaseActivity;

/** Activates a card code for the signed-in account on this device. */
public class CardActivationActivity extends BaseActivity {
    public static int classInit;
    public TextView deviceIdView;
    public EditText codeInput;
    private View root;

    @Override
    public ViewBindingWrapper createBinding() {
        root = getLayoutInflater().inflate(R.layout.activity_card, null, false);
        deviceIdView = root.findViewById(R.id.device_id);
        codeInput = root.findViewById(R.id.code);
        return () -> root;
    }

    @Override
    public void setupListeners() {
        root.findViewById(R.id.submit).setOnClickListener(new CardActivationMenuClickListener(this, 0));
        root.findViewById(R.id.back).setOnClickListener(new CardActivationMenuClickListener(this, 1));
        root.findViewById(R.id.clear).setOnClickListener(new CardActivationClickListener(this, 0));
    }

    @Override
    public void initViews() {
        new UiTaskRunnable(this, 22).run();
        new LoginClient().requestUserInfo(new CardActivationUserCallback(this));
    }

    /** Back on the screen, the account is asked again (CardActivationCallback). */
    @Override
    protected void onRestart() {
        super.onRestart();
        new LoginClient().requestUserInfo(new app.callbacks.CardActivationCallback(this));
    }

    /** Shows this device's id once the account is known. */
    public void showDevice() {
        deviceIdView.setText("设备ID: " + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /** Sends the code; the answer is toasted, and a success refreshes the account and closes the screen. */
    public void onPrimaryClick() {
        String code = codeInput.getText().toString().trim();
        if (code.isEmpty()) {
            ToastUtil.show("请输入卡密");
            return;
        }
        ToastUtil.showProgress(this);
        new LoginClient().activateCard(code, new CardActivationErrorCallback(this));
    }

    public void onSecondaryClick() {
        finish();
    }

    /** The other buttons: clear the code. */
    public static void handleClick(CardActivationActivity activity, View view) {
        activity.codeInput.setText("");
        activity.codeInput.requestFocus();
    }
}
