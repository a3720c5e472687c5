package com.ixtevex.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import app.text2.ViewBindingWrapper;
import base.BaseActivity;

/** Searches every site for a keyword. */
public class CollectActivity extends BaseActivity {

    public static void start(Activity activity, String keyword, boolean pinyin) {
        activity.startActivity(new Intent(activity, CollectActivity.class).putExtra("keyword", keyword).putExtra("pinyin", pinyin));
    }

    /** The results, with the keyword each was found for. */
    public static final class Adapter {
        public final java.util.List<app.model.ItemModel> items = new java.util.ArrayList<>();

        public void addItem(app.model.ItemModel item, String keyword, boolean first) {
            if (first) items.add(0, item);
            else items.add(item);
        }

        public void setItems(java.util.List list) {
            items.clear();
            items.addAll(list);
        }
    }

    public final Adapter adapter = new Adapter();

    public String getKeyword() {
        return getIntent().getStringExtra("keyword");
    }

    @Override
    public ViewBindingWrapper createBinding() {
        TextView keyword = new TextView(this);
        keyword.setText(getIntent().getStringExtra("keyword"));
        return () -> keyword;
    }
}
