package com.ixtevex.android.tv.ui.activity;

import android.app.Activity;

/** The crash screen. */
public class CrashActivity extends Activity {
}
