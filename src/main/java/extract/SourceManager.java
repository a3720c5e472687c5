package extract;

import java.util.ArrayList;
import java.util.List;

import extractors.ParseExtractor;
import failures.ExtractException;
import remote.RequestException;

/** The extractors that turn a site's play id into a url to play, chosen by the id's scheme. */
public final class SourceManager {
    public interface Extractor {
        boolean match(String scheme);

        String fetch(String id) throws ExtractException, RequestException;
    }

    public static final class Holder {
        public static final SourceManager instance = new SourceManager();
    }

    private final List<Extractor> extractors = new ArrayList<>();

    /** Registers the extractors once. */
    public synchronized void prepare() {
        if (extractors.isEmpty()) extractors.add(new ParseExtractor());
    }

    /** The extractor for the id's scheme (before ":"), or null when the id is a url to play as it is. */
    public Extractor getExtractor(String id) {
        String scheme = id.contains(":") ? id.substring(0, id.indexOf(':')) : "";
        for (Extractor extractor : extractors) if (extractor.match(scheme)) return extractor;
        return null;
    }
}
