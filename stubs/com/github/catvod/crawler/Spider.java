// Stand-in: the spider base class of the catvod crawler API (not served); a site's spider overrides what it answers, the base answers nothing.
package com.github.catvod.crawler;

import java.util.HashMap;
import java.util.List;

public class Spider {
    public String homeContent(boolean filter) {
        return "";
    }

    public String homeVideoContent() {
        return "";
    }

    public String detailContent(List<String> ids) {
        return "";
    }

    public String categoryContent(String tid, String pg, boolean filter, HashMap<String, String> extend) {
        return "";
    }

    public String searchContent(String key, boolean quick) {
        return "";
    }
}
