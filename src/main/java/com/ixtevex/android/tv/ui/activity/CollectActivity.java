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

    @Override
    public ViewBindingWrapper createBinding() {
        TextView keyword = new TextView(this);
        keyword.setText(getIntent().getStringExtra("keyword"));
        return () -> keyword;
    }
}
