package base;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import app.text2.ViewBindingWrapper;

/** A screen: binds its views, fills them, then sets its listeners. */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract ViewBindingWrapper createBinding();

    public void initViews() {
    }

    public void setupListeners() {
    }

    /** Adds a focusable text entry to a list of entries. */
    public android.widget.TextView addEntry(android.view.ViewGroup root, String text) {
        android.widget.TextView view = new android.widget.TextView(this);
        view.setText(text);
        view.setFocusable(true);
        view.setPadding(24, 16, 24, 16);
        root.addView(view);
        return view;
    }

    /** A translucent screen shows the one below it through its window. */
    public boolean isTranslucent() {
        return false;
    }

    /** Whether Back closes the screen. */
    public boolean hasBackButton() {
        return true;
    }

    /** Closes the notice this screen shows. */
    public void closeNotice() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (isTranslucent()) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        super.onCreate(savedInstanceState);
        setContentView(createBinding().getRoot());
        initViews();
        setupListeners();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !hasBackButton()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
