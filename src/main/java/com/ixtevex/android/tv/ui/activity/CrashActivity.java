package com.ixtevex.android.tv.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import java.io.File;

import androidx.appcompat.app.AppCompatActivity;

import com.fsttaf.viq.R;

import app.prefs.PreferencesUtil;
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
        restart.setOnClickListener(new ViewActionListener(this, 6));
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
