/*
 * Resolves the playable URL for a channel's current entry. It asks SourceManager for an extractor
 * matching the text before the first '$'. It then sets the mode and stores either the extractor's
 * fetch result or the raw text in url. It returns the same Channel object, which FetchTask posts
 * for mode 2.
 */
package app.crawl;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.util.Objects;
import java.util.concurrent.Callable;

import extract.SourceManager;
import extractors.ParseExtractor;
import failures.ExtractException;
import model.Channel;
import remote.RequestException;

public final class ItemDetailCallable implements Callable {
    public final Channel item;

    public ItemDetailCallable(Channel info) {
        this.item = info;
    }

    @Override
    public final Object call() throws UnsupportedEncodingException, InterruptedException, MalformedURLException, ExtractException, RequestException {
        Channel vodInfo = this.item;
        // Clears any message left from an earlier failure, because FetchTask puts an
        // ExtractException message here.
        vodInfo.message = null;

        SourceManager manager = SourceManager.Holder.instance;
        manager.prepare();

        SourceManager source = SourceManager.Holder.instance;
        Objects.requireNonNull(source);

        // Use the part before the first '$'
        String vodid = vodInfo.getCurrent().split("\\$")[0];
        // For example, "abc$def" gives "abc", and a value with no '$' is used whole. When no
        // extractor is found, the mode is left unchanged.
        SourceManager.Extractor repositoruy = source.getExtractor(vodid);

        if (repositoruy != null) {
            vodInfo.setMode(0);
        }
        if (repositoruy instanceof ParseExtractor) {
            vodInfo.setMode(1);
        }

        vodInfo.url = repositoruy != null ? repositoruy.fetch(vodid) : vodid;

        return vodInfo;
    }
}
