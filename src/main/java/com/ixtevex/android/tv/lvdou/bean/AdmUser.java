/*
 * Gson fills the nested fields from the JSON, and the getters return them unchanged. A caller
 * reaches the account through getData().getUserinfo() and must check each step for null, since
 * either is null when the JSON omits it.
 */
package com.ixtevex.android.tv.lvdou.bean;

import com.google.gson.Gson;

/** The backend's user answer: code 1 with data.userinfo on success, else code and msg. */
public final class AdmUser {
    private int code;
    private String msg;
    private DataBean data;

    /** The parsed answer, or null when the text is no user answer. */
    public static AdmUser objectFromData(String text) {
        // Catching RuntimeException covers Gson's syntax errors; a null or empty text also ends in
        // null.
        try {
            return new Gson().fromJson(text, AdmUser.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static final class DataBean {
        private UserinfoBean userinfo;

        public UserinfoBean getUserinfo() {
            return userinfo;
        }
    }

    public static final class UserinfoBean {
        private String username;
        private String token;
        private int vip;
        /**
         * Kept as a long, so values beyond the int range parse without overflow.
         */
        private long vipendtime;
        /**
         * money keeps the text as sent rather than a number.
         */
        private String money;

        public String getUsername() {
            return username;
        }

        public String getToken() {
            return token;
        }

        public int getVip() {
            return vip;
        }

        public long getVipendtime() {
            return vipendtime;
        }

        public String getMoney() {
            return money;
        }
    }
}
