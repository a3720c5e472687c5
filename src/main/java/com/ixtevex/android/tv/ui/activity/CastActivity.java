package com.ixtevex.android.tv.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.text2.ViewBindingWrapper;
import base.BaseActivity;
import bindings.ControlsBinding;

/** The cast receiver screen. */
public class CastActivity extends BaseActivity {
    public static final class Binding implements ViewBindingWrapper {
        public final LinearLayout root;
        public final Object controls;

        Binding(LinearLayout root, ControlsBinding controls) {
            this.root = root;
            this.controls = controls;
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

    public Binding binding;
    /** Refreshes the controls' state. */
    public final Runnable refreshTask = () -> binding.root.invalidate();

    @Override
    public ViewBindingWrapper createBinding() {
        LinearLayout root = new LinearLayout(this);
        TextView action = new TextView(this);
        action.setFocusable(true);
        root.addView(action);
        binding = new Binding(root, new ControlsBinding(action));
        return binding;
    }
}
