/*
 * Reads the balance, with null or "" taken as zero, and loads the package list from the answer
 * JSON into the adapter when the dialog is built. show() builds a new RecyclerView on each call
 * and scrolls it to state.selectedIndex, so reopening comes back to the last selection. purchase
 * sends the id through LoginClient and toasts either the result or the error text.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ResultCallback;
import com.ixtevex.android.tv.lvdou.bean.AdmGroup;

import java.math.BigDecimal;

import app.home.LoginClient;
import app.ui.adapters.PackageAdapter;
import app.util.ToastUtil;

/** Lists the packages for sale with the user's balance; a pick goes to ActionClickHandler case 4. */
public final class PackageDialog {
    public static final class State {
        public int selectedIndex;
    }

    public final Activity activity;
    public final BigDecimal balance;
    public final PackageAdapter adapter = new PackageAdapter(this);
    public final State state = new State();
    public final Dialog dialog;

    public PackageDialog(Activity activity, String money, String answer) {
        this.activity = activity;
        // A string that is not a number makes BigDecimal throw NumberFormatException.
        this.balance = new BigDecimal(money == null || money.isEmpty() ? "0" : money);
        AdmGroup group = AdmGroup.objectFromData(answer);
        // A missing or unparsable answer leaves the list empty instead of failing.
        if (group != null && group.getData() != null) adapter.items.addAll(group.getData());
        this.dialog = new Dialog(activity);
    }

    public void show() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        dialog.setContentView(list);
        dialog.show();
        // Runs after the adapter is set, so the position exists in the list; index 0 keeps the
        // top.
        list.scrollToPosition(state.selectedIndex);
    }

    /** Buys the package with the balance; the backend's answer is shown. */
    public void purchase(int id) {
        new LoginClient().purchase(id, new ResultCallback() {
            @Override
            public void onResult(String message) {
                ToastUtil.show(message);
            }

            @Override
            public void onError(String error) {
                ToastUtil.show(error);
            }
        });
    }
}
