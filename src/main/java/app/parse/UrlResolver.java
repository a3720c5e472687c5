package app.parse;

import app.crawl.ItemDetailCallable;
import model.Channel;
import model.PlayFlag;

/** Resolves an episode's url into the url to play, as ItemDetailCallable does (an extractor, or the url itself). */
public final class UrlResolver {
    public static final class Holder {
        public static final UrlResolver INSTANCE = new UrlResolver();
    }

    public Channel resolve(PlayFlag.Episode episode) {
        try {
            return (Channel) new ItemDetailCallable(new Channel(episode.name, episode.url)).call();
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
