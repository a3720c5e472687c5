package app.support;

import app.bean.ParseEntry;

/** Parses a play url with a parse rule. */
public interface ParseJob {
    void parse(ParseEntry entry, String url, boolean last) throws Exception;
}
