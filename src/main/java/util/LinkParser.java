package util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Finds the link in pasted text. */
public final class LinkParser {
    private static final Pattern LINK = Pattern.compile("(https?|magnet|thunder|ftp)://?[^\\s\"'<>]+|magnet:\\?[^\\s\"'<>]+");

    /** The first link in the text, or the trimmed text when it holds none. */
    public static String parse(String text) {
        Matcher matcher = LINK.matcher(text);
        return matcher.find() ? matcher.group() : text.trim();
    }
}
