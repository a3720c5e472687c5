/*
 * Gson fills the private fields by reflection, using the JSON keys data, homeConfig, noticeList,
 * title, parameter, coverimage, id and content. The getters only read those fields back, so a key
 * missing from the answer leaves its field null, or 0 for the int id.
 */
package com.ixtevex.android.tv.lvdou.bean;

import com.google.gson.Gson;

import java.util.List;

/** The backend's home answer: home config entries (title, parameter, cover image) and notices. */
public final class Adm {
    private DataBean data;

    /**
     * Returns null instead of throwing when Gson rejects the text, since its syntax errors are
     * RuntimeExceptions. A null or empty text also ends in null from Gson.
     */
    public static Adm objectFromData(String text) {
        try {
            return new Gson().fromJson(text, Adm.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public DataBean getData() {
        return data;
    }

    public static final class DataBean {
        private List<HomeConfigBean> homeConfig;
        private List<NoticeListBean> noticeList;

        public List<HomeConfigBean> getHomeConfig() {
            return homeConfig;
        }

        public List<NoticeListBean> getNoticeList() {
            return noticeList;
        }

        public static final class HomeConfigBean {
            private String title;
            private String parameter;
            private String coverimage;

            public String getTitle() {
                return title;
            }

            public String getParameter() {
                return parameter;
            }

            public String getCoverimage() {
                return coverimage;
            }
        }

        public static final class NoticeListBean {
            private int id;
            private String content;

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
