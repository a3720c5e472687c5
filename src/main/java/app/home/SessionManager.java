package app.home;

import app.prefs.PreferencesUtil;

import com.google.gson.Gson;
import com.ixtevex.android.tv.lvdou.bean.AdmUser;

/** The signed-in user (also called as account.UserStore), kept in the preferences as the backend's answer. */
public final class SessionManager {
    private static final String KEY = "adm_user";

    /** Stores the user's answer; null signs out. */
    public static void saveUser(AdmUser user) {
        PreferencesUtil.putValue(KEY, user == null ? "" : new Gson().toJson(user));
    }

    public static AdmUser getUser() {
        AdmUser user = AdmUser.objectFromData(PreferencesUtil.getString2(KEY));
        return user != null && user.getCode() == 1 && user.getData() != null && user.getData().getUserinfo() != null ? user : null;
    }

    public static boolean isLoggedIn() {
        return getUser() != null;
    }

    /** The signed-in user's token, empty when signed out. */
    public static String getToken() {
        AdmUser user = getUser();
        return user == null ? "" : user.getData().getUserinfo().getToken();
    }
}
