/*
 * Lays out a delete icon above a list, both built in code, and fills the list with the stored
 * favourites. createBinding must run before initViews, because initViews uses the recycler and
 * icon that it creates. The list is shown from the local records at once, and then refilled when
 * the sync answers.
 */
package com.ixtevex.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.keep.KeepRecord;
import app.text2.ViewBindingWrapper;
import app.ui.adapters.KeepAdapter;
import base.BaseActivity;

/** The favourites of every site config (a member's synced with the backend); the delete icon switches delete mode. */
public class KeepActivity extends BaseActivity {
    public KeepAdapter adapter;
    private ImageView delete;
    private RecyclerView recycler;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, KeepActivity.class));
    }

    @Override
    public ViewBindingWrapper createBinding() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        delete = new ImageView(this);
        delete.setImageResource(android.R.drawable.ic_delete);
        recycler = new RecyclerView(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        root.addView(delete);
        root.addView(recycler);
        // The binding is a lambda, since getRoot is all it has to supply.
        return () -> root;
    }

    @Override
    public void initViews() {
        adapter = new KeepAdapter(this);
        recycler.setAdapter(adapter);
        // Local records appear first, so the screen does not wait on the sync.
        adapter.addAll(KeepRecord.getAll());
        // A member's favourites kept on the backend come back.
        app.api.KeepSync.sync(this, () -> adapter.setItems(KeepRecord.getAll()));
        // Each tap flips whatever mode the adapter currently holds, so two taps return to the
        // normal mode.
        delete.setOnClickListener(view -> adapter.setDeleteMode(!adapter.deleteMode));
    }
}
