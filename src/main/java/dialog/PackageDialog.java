package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;

/** Lists the packages for sale with the user's balance. */
public final class PackageDialog {
    public static final class Options {
        public int mode;
    }

    public final Activity activity;
    public final BigDecimal balance;
    public final JsonArray packages;
    public final Options options = new Options();
    public final Dialog dialog;

    public PackageDialog(Activity activity, String money, String answer) {
        this.activity = activity;
        this.balance = new BigDecimal(money == null || money.isEmpty() ? "0" : money);
        JsonElement data = JsonParser.parseString(answer).getAsJsonObject().get("data");
        this.packages = data != null && data.isJsonArray() ? data.getAsJsonArray() : new JsonArray();
        this.dialog = new Dialog(activity);
    }

    public void show() {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        for (JsonElement element : packages) {
            JsonObject item = element.getAsJsonObject();
            TextView row = new TextView(activity);
            row.setText(item.get("name").getAsString() + "  " + item.get("price").getAsString());
            list.addView(row);
        }
        dialog.setContentView(list);
        dialog.show();
    }
}
