/*
 * Holds the notice card's views, so callers can reach the confirm button, the not-remind button
 * and the notice text without looking them up.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.text2.ViewBindingWrapper;

/** The views of layout dialog_notice_card. */
public final class NoticeCardBinding implements ViewBindingWrapper {
    public final LinearLayout root;
    public final TextView btnConfirm;
    public final TextView btnNotRemind;
    public final TextView noticeContent;

    public NoticeCardBinding(LinearLayout root, TextView btnConfirm, TextView btnNotRemind, TextView noticeContent, int unused) {
        this.root = root;
        this.btnConfirm = btnConfirm;
        this.btnNotRemind = btnNotRemind;
        this.noticeContent = noticeContent;
    }

    /**
     * Hands the card's outer layout to code that works through ViewBindingWrapper.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
