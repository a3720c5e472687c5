package com.ixtevex.android.tv.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevex.android.tv.lvdou.bean.AdmUser;

import java.util.ArrayList;
import java.util.List;

import app.text2.ViewBindingWrapper;
import base.BaseActivity;
import danmaku.DanmakuParser;

/** The second playback screen. */
public class Video1Activity extends BaseActivity {
    public static int classInit;

    public static final class Binding implements ViewBindingWrapper {
        public final LinearLayout root;
        public final TextView highlights;
        public final RecyclerView list;

        Binding(Activity activity) {
            root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            highlights = new TextView(activity);
            highlights.setVisibility(View.GONE);
            list = new RecyclerView(activity);
            list.setLayoutManager(new LinearLayoutManager(activity));
            root.addView(highlights);
            root.addView(list);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

    /** The detail: its chapters. */
    public static final class DetailAdapter {
        public final List chapters = new ArrayList();

        public void setChapters(List list) {
            chapters.clear();
            chapters.addAll(list);
        }
    }

    /** The episode list. */
    public static final class ListAdapter {
        public final List items = new ArrayList();

        public void setItems(List list) {
            items.clear();
            items.addAll(list);
        }
    }

    public Binding binding;
    public final DetailAdapter detailAdapter = new DetailAdapter();
    public final ListAdapter adapter = new ListAdapter();
    public AdmUser.UserinfoBean account;
    public DanmakuParser danmu;

    @Override
    public ViewBindingWrapper createBinding() {
        return binding = new Binding(this);
    }

    /** Shows the detail again after the delay. */
    public void refreshDetail(long delay) {
        binding.root.postDelayed(binding.root::requestLayout, delay);
    }

    public void focusDelayed(int delay) {
        binding.list.postDelayed(binding.list::requestFocus, delay);
    }

    /** Plays a url from the position given. */
    public void loadUrl(String url, int position) {
        getIntent().putExtra("url", url);
    }

    /** Takes loaded danmaku (null when none could be had); show puts it on screen. */
    public void applyDanmu(DanmakuParser parser, boolean show) {
        danmu = show ? parser : null;
    }
}
