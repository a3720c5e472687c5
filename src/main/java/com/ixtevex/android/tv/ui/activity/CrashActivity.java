package com.ixtevex.android.tv.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.File;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.fsttaf.viq.R;

import app.prefs.PreferencesUtil;
import app.text3.ActionClickHandler;
import app.text3.DialogClickHandler;
import app.text3.ViewClickHandler;
import app.ui.listeners.ViewActionListener;
import crash.CrashReportHelper;
import crashconfig.CrashReport;

/** The crash screen: the error, a restart (or close) button and the error details button, as the report sets them. */
public class CrashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CrashReport report = CrashReportHelper.readReport(getIntent());
        if (report == null) {
            finish();
            return;
        }
        setContentView(R.layout.customactivityoncrash_default_error_activity);
        Button restart = findViewById(R.id.customactivityoncrash_error_activity_restart_button);
        restart.setText(report.showRestartButton ? R.string.customactivityoncrash_error_activity_restart_app
                : R.string.customactivityoncrash_error_activity_close_app);
        findViewById(R.id.customactivityoncrash_error_activity_more_info_button)
                .setVisibility(report.showErrorDetails ? View.VISIBLE : View.GONE);
        // Restart (ActionClickHandler 0) or close (ViewClickHandler 0), as the report asks.
        restart.setOnClickListener(report.showRestartButton ? new ActionClickHandler(this, report, 0) : new ViewClickHandler(this, report, 0));
        // The error details, with a copy button (DialogClickHandler 0).
        findViewById(R.id.customactivityoncrash_error_activity_more_info_button).setOnClickListener(view -> new AlertDialog.Builder(this)
                .setTitle(R.string.customactivityoncrash_error_activity_error_details_title)
                .setMessage(CrashReportHelper.getErrorDetails(this, getIntent()))
                .setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null)
                .setNeutralButton(R.string.customactivityoncrash_error_activity_error_details_copy, new DialogClickHandler(this, 0)).show());
        // The option to empty the cache and drop the config before the restart (ViewActionListener 6).
        Button options = new Button(this);
        options.setText(R.string.crash_clear_restart);
        options.setOnClickListener(new ViewActionListener(this, 6));
        ((ViewGroup) restart.getParent()).addView(options);
    }

    /** A step before the restart: 0 empties the cache, 1 drops the stored config so that it is fetched again. */
    public void handleOption(int option) {
        if (option == 0) {
            File[] cached = getCacheDir().listFiles();
            if (cached != null) for (File file : cached) file.delete();
        } else if (option == 1) {
            PreferencesUtil.remove2("custom_config");
        }
    }
}
