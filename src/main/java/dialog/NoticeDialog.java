/*
 * Builds a dialog from the notice layout and adds a hidden web view as its first child. It then
 * fills a row list from the notices in the config stored under "custom_config". Each row's click
 * goes through a NoticeHolder. show() puts the full content of the notice at adapter.position into
 * the text view and shows the open button only when getUrl finds a link there. The confirm button
 * only dismisses the dialog, while the open button is handed to a DialogActionListener.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fsttaf.viq.R;
import com.ixtevex.android.tv.lvdou.bean.Adm;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapters.ActionClickListener;
import app.ui.adapters.NoticeHolder;
import app.ui.listeners.DialogActionListener;
import settings.Prefs;

/** Shows the backend's notices (from the config), one at a time, with a button that opens a notice's link. */
public final class NoticeDialog {
    /**
     * position is the index that show() and getUrl both read; a value at or past the end of items
     * counts as no notice, giving empty text and no link.
     */
    public static final class Adapter {
        public int position;
        public final List<Adm.DataBean.NoticeListBean> items = new ArrayList<>();
    }

    public static final class Binding {
        public final View root;
        public final android.widget.LinearLayout list;
        public final TextView content;
        public final WebView webView;
        public final TextView open;
        public final TextView confirm;

        Binding(Activity activity) {
            root = activity.getLayoutInflater().inflate(R.layout.dialog_notice, null, false);
            list = root.findViewById(R.id.notice_list);
            content = root.findViewById(R.id.notice_content);
            open = root.findViewById(R.id.open);
            confirm = root.findViewById(R.id.confirm);
            // Created in code and added at index 0, so it sits above the layout's own children and
            // starts hidden.
            webView = new WebView(activity);
            webView.setVisibility(View.GONE);
            ((android.view.ViewGroup) root).addView(webView, 0);
        }
    }

    public final Activity activity;
    public final Context context;
    public final Binding binding;
    public final Dialog dialog;
    public final Adapter adapter = new Adapter();
    public Object callback;
    public boolean webShown;

    public NoticeDialog(Activity activity) {
        this.activity = activity;
        this.context = activity;
        this.binding = new Binding(activity);
        this.dialog = new Dialog(activity);
        this.dialog.setContentView(binding.root);
        binding.open.setOnClickListener(new DialogActionListener(this, 8));
        binding.confirm.setOnClickListener(view -> dialog.dismiss());
        // "{}" is the fallback when the preference is absent; each level is null-checked, so a
        // config without notices leaves the list empty.
        Adm adm = Adm.objectFromData(Prefs.getString("custom_config", "{}"));
        if (adm != null && adm.getData() != null && adm.getData().getNoticeList() != null) adapter.items.addAll(adm.getData().getNoticeList());
        // One row a notice; a click shows it (ActionClickListener case 1).
        for (Adm.DataBean.NoticeListBean notice : adapter.items) {
            TextView row = new TextView(activity);
            // The label is the part after the first "|" when there is one, else the whole text:
            // "x|Title" shows "Title", "Hello" shows "Hello".
            row.setText(notice.getContent().split("\\|")[notice.getContent().contains("|") ? 1 : 0]);
            row.setFocusable(true);
            row.setOnClickListener(new ActionClickListener(new NoticeHolder(this), notice, 1));
            binding.list.addView(row);
        }
    }

    /** The link of the notice being shown, or "" when it holds none. */
    public String getUrl() {
        if (adapter.position >= adapter.items.size()) return "";
        String content = adapter.items.get(adapter.position).getContent();
        // Only content starting with "http" counts as a link, and the link is the part before the
        // first "|". "http…|Title" yields its first part, while "Title|http…" yields "".
        return content.startsWith("http") ? content.split("\\|")[0] : "";
    }

    public void show() {
        String text = adapter.position < adapter.items.size() ? adapter.items.get(adapter.position).getContent() : "";
        binding.content.setText(text);
        // GONE rather than INVISIBLE, so a notice without a link leaves no gap and the hidden
        // button cannot take the focus.
        binding.open.setVisibility(getUrl().isEmpty() ? View.GONE : View.VISIBLE);
        dialog.show();
        // Done after show(), so the remote's focus starts on confirm.
        binding.confirm.requestFocus();
    }
}
