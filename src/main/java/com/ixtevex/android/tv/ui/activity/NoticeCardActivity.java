/*
 * Shows a notice taken from the stored "custom_config" JSON as a full-screen page with a confirm
 * button and a "not remind" button. createBinding builds the binding by hand, initViews fills in
 * the text and focuses confirm, and remote keys either just close the page or first store today's
 * date under "notice_disable_date". The binding field is set in createBinding and read by
 * setupListeners, initViews and onKeyDown, so those calls rely on createBinding having run first.
 */
package com.ixtevex.android.tv.ui.activity;

import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fsttaf.viq.R;

import base.BaseActivity;

import databinding.NoticeCardBinding;

import app.ui.listeners.DialogActionListener;
import app.ui.listeners.ViewActionListener;

import settings.Prefs;

import app.text2.ViewBindingWrapper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 弹出式公告activity
 */
public class NoticeCardActivity extends BaseActivity {
    public NoticeCardBinding binding;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final ViewBindingWrapper createBinding() {
        // Inflated without a parent; the root is cast to LinearLayout when the binding is built,
        // so the layout's root must be one.
        View view = getLayoutInflater().inflate(R.layout.dialog_notice_card, null, false);
        // id always holds the view currently being looked up, so when a lookup returns null the
        // exception names that view; e.g. if btn_not_remind is absent, id is still its ID when the
        // checks fall through.
        int id = R.id.btn_confirm;
        TextView btnConfirm = view.findViewById(R.id.btn_confirm);
        if (btnConfirm != null) {
            id = R.id.btn_not_remind;
            TextView btnNotRemind = view.findViewById(R.id.btn_not_remind);
            if (btnNotRemind != null) {
                id = R.id.notice_content;
                TextView noticeContent = view.findViewById(R.id.notice_content);
                if (noticeContent != null) {
                    binding = new NoticeCardBinding((LinearLayout) view, btnConfirm, btnNotRemind, noticeContent, 1);
                    return binding;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean isTranslucent() {
        return false;
    }

    @Override
    public final boolean hasBackButton() {
        return true;
    }

    @Override
    public final void setupListeners() {
        binding.btnNotRemind.setOnClickListener(new ViewActionListener(this, 7));
        binding.btnConfirm.setOnClickListener(new DialogActionListener(this, 4));
    }

    @Override
    public final void initViews() {
        String jsonConfig = Prefs.getString("custom_config", "{}");
        String notice = "";
        try {
            // The "{}" default means nothing is stored, so parsing is skipped and the notice stays
            // empty.
            if (!jsonConfig.equals("{}")) {
                JSONObject customConfig = new JSONObject(jsonConfig);
                notice = customConfig.optString("notice", "");
            }
        } catch (JSONException e) {
            // A malformed config is only logged; the page then shows an empty notice instead of
            // failing.
            e.printStackTrace();
        }

        // Only a notice containing "<br>" or "<BR>" is rendered as HTML; any other text, including
        // other tags, is shown literally.
        if(notice.contains("<br>")||notice.contains("<BR>"))
            binding.noticeContent.setText(Html.fromHtml(notice));
        else
            binding.noticeContent.setText(notice);

        // 直接请求焦点到“确定”按钮
        binding.btnConfirm.requestFocus();
    }

    /**
     * 禁止今天再推公告
     */
    public final void disableNoticeToday() {
        // 获取当前日期并保存
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // One key, overwritten on each use, holding the date as yyyy-MM-dd in the default locale.
        Prefs.putString("notice_disable_date", today);
        finish();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // Enter or centre on the not-remind button records today before closing; with
                // focus anywhere else, the confirm button included, the page just closes.
                if (getCurrentFocus() == binding.btnNotRemind) {
                    disableNoticeToday();
                    return true;
                } else {
                    finish();
                }
                return true;
            // Back closes without recording the date.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }

        // Every other key goes to the base class.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void closeNotice() {
        // Closes without storing the date, unlike disableNoticeToday.
        finish();
    }
}
