package com.ixtevex.android.tv.ui.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text2.ViewBindingWrapper;
import app.ui.adapters.KeywordAdapter;
import base.BaseActivity;

/** The search screen: its recent keywords and their count. */
public class SearchActivity extends BaseActivity implements KeywordAdapter.Callback {
    public final KeywordAdapter keywordAdapter = new KeywordAdapter(this);
    private TextView count;

    @Override
    public ViewBindingWrapper createBinding() {
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(keywordAdapter);
        count = new TextView(this);
        return () -> list;
    }

    public void updateKeywordCount(int size) {
        count.setText(String.valueOf(size));
    }
}
