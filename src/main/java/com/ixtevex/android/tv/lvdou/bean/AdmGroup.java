/*
 * Gson maps the JSON key data onto a list of package entries with id, name and price. The price
 * stays the string that was sent, and an absent field stays null or 0.
 */
package com.ixtevex.android.tv.lvdou.bean;

import com.google.gson.Gson;

import java.util.List;

/** The backend's package list: each package's id and price. */
public final class AdmGroup {
    private List<DataBean> data;

    /**
     * Any parse error gives null, so callers must check for it.
     */
    public static AdmGroup objectFromData(String text) {
        try {
            return new Gson().fromJson(text, AdmGroup.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public List<DataBean> getData() {
        return data;
    }

    public static final class DataBean {
        private int id;
        private String name;
        private String price;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }
}
