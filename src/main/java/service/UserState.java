package service;

import app.home.SessionManager;

/** Whether the user may play: a user who is not logged in is limited. */
public final class UserState {
    private static final UserState INSTANCE = new UserState();

    public static UserState getInstance() {
        return INSTANCE;
    }

    public boolean isLimited() {
        return !SessionManager.isLoggedIn();
    }
}
