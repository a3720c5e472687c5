/*
 * Builds a keyword field, a row of hot words, a count and a list of recent keywords, all in code,
 * before initViews fills them from two stored JSON strings. The typed word, a recent keyword and a
 * hot word all end in onItemClick. onItemClick opens the results screen and then posts
 * DispatchRunnable 17 with the same word to the main thread.
 */
package com.ixtevex.android.tv.ui.activity;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixtevex.android.tv.App;

import java.util.List;

import app.prefs.PreferencesUtil;
import app.text2.ViewBindingWrapper;
import app.text3.ActionClickHandler;
import app.ui.adapters.KeywordAdapter;
import app.util.DispatchRunnable;
import base.BaseActivity;
import model.VodDetail;
import presenter.WordPresenter;

/**
 * The search screen: a keyword field, the hot words (the home's recommended videos, ActionClickHandler 13) and the recent
 * keywords with their count (kept as "keyword"); searching a word opens CollectActivity and puts the word first (DispatchRunnable 17).
 */
public class SearchActivity extends BaseActivity implements KeywordAdapter.Callback, WordPresenter.Listener {
    public final KeywordAdapter keywordAdapter = new KeywordAdapter(this);
    public EditText input;
    public LinearLayout words;
    public TextView count;

    @Override
    public ViewBindingWrapper createBinding() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        input = new EditText(this);
        input.setSingleLine();
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Every editor action is taken as a search and consumed by returning true. The text is
        // trimmed first, so a field of only spaces becomes "" and is refused in onItemClick.
        input.setOnEditorActionListener((view, action, event) -> {
            onItemClick(input.getText().toString().trim());
            return true;
        });
        root.addView(input);
        words = new LinearLayout(this);
        root.addView(words);
        count = new TextView(this);
        root.addView(count);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(keywordAdapter);
        root.addView(list);
        return () -> root;
    }

    /** The saved keywords and the hot words are listed. */
    @Override
    public void initViews() {
        // With nothing stored, the default "[]" parses to an empty list, so the keyword list
        // starts empty and the count shows 0.
        List<String> saved = new Gson().fromJson(PreferencesUtil.getStringOrDefault("keyword", "[]"), new TypeToken<List<String>>() {}.getType());
        keywordAdapter.items.addAll(saved);
        // The count is taken from the parsed list. It relies on the count view that createBinding
        // made.
        updateKeywordCount(saved.size());
        List<VodDetail> hot = new Gson().fromJson(PreferencesUtil.getStringOrDefault("home_recommend_cache", "[]"), new TypeToken<List<VodDetail>>() {}.getType());
        WordPresenter presenter = new WordPresenter(this);
        // A hot word is the video's name, so choosing it searches that name and not its id.
        for (VodDetail vod : hot) addEntry(words, vod.getVodName()).setOnClickListener(new ActionClickHandler(presenter, vod.getVodName(), 13));
    }

    /** Searches a word, typed, recent or hot; an empty one is refused. */
    @Override
    public void onItemClick(String word) {
        // This check guards all three paths, including a recent or hot word.
        if (word.isEmpty()) return;
        CollectActivity.start(this, word, false);
        // The word is posted only after the results screen has been asked to open. An empty word
        // never reaches this line.
        App.runOnMainThread(new DispatchRunnable(this, word, 17));
    }

    /**
     * Shows the size as plain text, with no label.
     */
    public void updateKeywordCount(int size) {
        count.setText(String.valueOf(size));
    }
}
