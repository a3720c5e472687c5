package app.manager;

import app.prefs.PreferencesUtil;

/** Whether a dialog is up (the start-up notice waits for it), and whether an update was found. */
public final class DialogManager {
    public static volatile boolean showing;
    public static volatile boolean hasUpdate;

    /** 1 when the found update must be installed. */
    public int enforce;
    public String downloadUrl;

    /** The backend's version check url. */
    public String getCheckUrl() {
        return PreferencesUtil.getString2("adm_url") + "/api/version/check";
    }

    /** Forgets an earlier check's answer. */
    public void prepare() {
        hasUpdate = false;
        downloadUrl = null;
    }

    /** Checks the backend for an update off the main thread (b2.v case 11); one found is offered on the activity. */
    public void start(android.app.Activity activity) {
        com.ixtevex.android.tv.App.runInBackground(new b2.v(this, activity, 11));
    }

    public static final class Holder {
        public static final DialogManager instance = new DialogManager();
    }
}
