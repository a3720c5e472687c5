/*
 * Handles ids with the "parse" scheme. It drops the "parse:" prefix, URL-encodes the rest and
 * appends it to the url of the first configured parse service, then fetches that. The answer's
 * non-empty "url" field is returned. No service, or no usable url, raises ExtractException, and an
 * IOException becomes a RequestException.
 */
package extractors;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import app.player.PlayerManager;
import extract.SourceManager;
import failures.ExtractException;
import http.HttpClients;
import remote.RequestException;

/** "parse:URL": the config's first parse service resolves the page url into the url to play. */
public final class ParseExtractor implements SourceManager.Extractor {
    @Override
    public boolean match(String scheme) {
        return scheme.equals("parse");
    }

    @Override
    public String fetch(String id) throws ExtractException, RequestException {
        if (PlayerManager.Holder.INSTANCE.getParses().isEmpty()) throw new ExtractException("没有解析接口");
        String page = id.substring("parse:".length());
        String answer;
        try {
            // Encoding keeps the page's own "?", "&" and "/" inside one query value (for example
            // "&" becomes %26) rather than splitting the service's query.
            answer = HttpClients.fetch(PlayerManager.Holder.INSTANCE.getParses().get(0).url + java.net.URLEncoder.encode(page, "UTF-8"));
        } catch (IOException e) {
            throw new RequestException(e.getMessage());
        }
        JsonObject json = JsonParser.parseString(answer).getAsJsonObject();
        // A missing key and an empty string are both treated as a failed parse.
        if (!json.has("url") || json.get("url").getAsString().isEmpty()) throw new ExtractException("解析失败");
        return json.get("url").getAsString();
    }
}
