/*
 * Builds the danmaku search dialog in code: a keyword field, a QR push button, a progress spinner,
 * an empty-results view and the results list. search shows the spinner, hides the empty view and
 * starts work off the main thread with the key. Callback, as an okhttp callback, parses the answer
 * and posts the results or the failure back to the main thread. choose stores the picked id and
 * name and closes the dialog. searchUrl is read once, at construction, from the stored custom
 * config.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevex.android.tv.App;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.ui.adapters.DanmuSearchAdapter;
import app.ui.adapters.DanmuSearchListener;
import app.util.DispatchRunnable;
import app.ui.listeners.ViewActionListener;
import settings.Prefs;
import okhttp3.Call;
import okhttp3.Response;

/**
 * Searches danmaku at searchUrl (the config's dmsoapi) for the playing video's name or a typed keyword (b2.v's search);
 * the results list (DispatchRunnable 25, none: 24); a pick loads that video's danmaku on the video screen (BackgroundTask 6);
 * the QR button shows the push server's danmaku page (ViewActionListener 12).
 */
public class DanmuDialog extends Dialog {
    public static final class Binding {
        public final LinearLayout root;
        public final EditText keyword;
        public final TextView qr;
        public final ProgressBar progress;
        public final LinearLayout empty;
        public final RecyclerView list;

        /**
         * Views are added in this order: keyword, QR, progress, empty, list. The spinner starts
         * visible and the empty view starts hidden.
         */
        Binding(Activity activity) {
            root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            keyword = new EditText(activity);
            keyword.setSingleLine();
            qr = new TextView(activity);
            qr.setText("扫码推送弹幕");
            qr.setFocusable(true);
            root.addView(keyword);
            root.addView(qr);
            progress = new ProgressBar(activity);
            empty = new LinearLayout(activity);
            empty.setVisibility(View.GONE);
            list = new RecyclerView(activity);
            list.setLayoutManager(new LinearLayoutManager(activity));
            root.addView(progress);
            root.addView(empty);
            root.addView(list);
        }
    }

    /** The search answer: its "list" goes to the results (DispatchRunnable case 25), a failure to case 24. */
    public static final class Callback implements okhttp3.Callback {
        public final DanmuDialog dialog;

        public Callback(DanmuDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            App.runOnMainThread(new DispatchRunnable(dialog, e, 24));
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
            try {
                // A missing or non-array "list" gives null, which produces an empty item list
                // rather than an error. For example, {"list":[{},{}]} gives two items and {} gives
                // none.
                JSONArray array = new JSONObject(response.body().string()).optJSONArray("list");
                List<JSONObject> items = new ArrayList<>();
                for (int i = 0; array != null && i < array.length(); i++) items.add(array.getJSONObject(i));
                // View changes must happen on the main thread, so the parsed items are posted
                // there.
                App.runOnMainThread(new DispatchRunnable(new SearchCallback(dialog), items, 25));
            } catch (Exception e) {
                // Malformed JSON or a non-object entry ends up here and is reported the same way
                // as a network failure.
                App.runOnMainThread(new DispatchRunnable(dialog, e, 24));
            }
        }
    }

    /** Told of a link (and its danmaku) pushed to play. */
    public interface PlayerUrlListener {
        void onUrlReceived(String url, String danmu);
    }

    public static final class SearchCallback {
        public final DanmuDialog dialog;

        public SearchCallback(DanmuDialog dialog) {
            this.dialog = dialog;
        }
    }

    public final Binding binding;
    public final DanmuSearchAdapter adapter = new DanmuSearchAdapter();
    /**
     * Stays empty when the custom config has no dmsoapi or cannot be parsed.
     */
    public String searchUrl = "";
    /**
     * Set by choose, together with chosenName, so the pick is still available after the dialog
     * closes.
     */
    public int chosenId;
    public String chosenName;

    /** The video screen the danmaku are for. */
    public final Activity activity;

    public DanmuDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        binding = new Binding(activity);
        // The adapter reports picks to this dialog through DanmuSearchListener.
        adapter.listener = new DanmuSearchListener(this);
        binding.list.setAdapter(adapter);
        setContentView(binding.root);
        try {
            // Prefs returns "{}" when nothing is stored, so a missing config parses to an empty
            // object and dmsoapi falls back to "".
            searchUrl = new JSONObject(Prefs.getString("custom_config", "{}")).optString("dmsoapi", "");
        } catch (Exception e) {
            searchUrl = "";
        }
        // Any editor action, not only search or done, starts a search with the trimmed text.
        binding.keyword.setOnEditorActionListener((view, action, event) -> {
            search(binding.keyword.getText().toString().trim());
            return true;
        });
        binding.qr.setOnClickListener(new ViewActionListener(this, 12));
    }

    /** Searches the keyword off the main thread. */
    public void search(String key) {
        // Writing the key back into the field shows what is being searched, even when the search
        // starts from the video's name rather than from typed text.
        binding.keyword.setText(key);
        binding.progress.setVisibility(View.VISIBLE);
        binding.empty.setVisibility(View.GONE);
        App.runInBackground(new b2.v(this, key, 4));
    }

    /** Keeps the picked result and closes. */
    public void choose(int id, String name) {
        chosenId = id;
        chosenName = name;
        // The spinner is hidden so that the dialog does not reopen with a stale progress
        // indicator.
        binding.progress.setVisibility(View.GONE);
        dismiss();
    }
}
