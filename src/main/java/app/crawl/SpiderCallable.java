/*
 * Groups four unrelated jobs behind one Callable, and first and second are cast to different types
 * for each kind. Kind 0 registers the list's api with the shared ResourceLoader and fills the
 * groups from the list URL only when none exist. It then drops hidden groups on every call. Kind 1
 * converts the script's three-slot proxy answer into an array whose last slot is always a
 * ByteArrayInputStream. Kinds 2 and above, or below 0, are single delegations to the spider
 * context.
 */
package app.crawl;

import com.ixtevex.quickjs.crawler.Spider;
import com.whl.quickjs.wrapper.JSArray;
import com.whl.quickjs.wrapper.JSObject;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import app.player.PlayerManager;
import loader.ResourceLoader;
import model.Channel;
import model.Group;
import app.model.ListItemModel;
import app.prefs.Setting;
import network.NetworkUtils;
import parser.LiveParser;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * kind 0 loads a ListItemModel, kind 1 calls the JS "proxy" function, kind 2 returns Setting.toJsObject of ctx and
 * the map, and any other kind parses second as a string in ctx.
 */
public final class SpiderCallable implements Callable {

    public final int kind;
    public final Object first;
    public final Object second;

    public SpiderCallable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() throws JSONException {
        int kind = this.kind;
        // index serves as the running channel number in kind 0 type 2 and as the byte position in
        // kind 1. It starts at 0 on each call.
        int index = 0;
        switch (kind) {
            case 0:
                Objects.requireNonNull((CrawlerService) this.first);
                ListItemModel live = (ListItemModel) this.second;

                PlayerManager manager = PlayerManager.Holder.INSTANCE;
                String api = live.getApi();
                // The loader is created once and kept on PlayerManager, and current records the
                // api loaded most recently.
                if (manager.loader == null) {
                    manager.loader = new ResourceLoader(0);
                }
                ResourceLoader loader = manager.loader;
                loader.load(NetworkUtils.getHost(api), api);
                manager.loader.current = api;

                Pattern pattern = LiveParser.pattern;
                // When groups are already present, parsing is skipped, so a repeated call on the
                // same list only repeats the hidden-group removal.
                if (live.getGroups().size() <= 0) {
                    if (live.getType() == 0) {
                        String text = LiveParser.getText(live.getUrl());
                        LiveParser.parseText(live, text);
                    }
                    if (live.getType() == 1) {
                        String text = LiveParser.getText(live.getUrl());
                        live.getGroups().addAll(Group.parseList(text));

                        for (Group group : live.getGroups()) {
                            for (Channel channel : group.getChannels()) {
                                channel.setSource(live);
                            }
                        }
                    }
                    if (live.getType() == 2) {
                        String text = LiveParser.getText(live.getUrl());
                        for (ListItemModel item : ListItemModel.parseList(text)) {
                            String name = item.getName();
                            boolean locked = live.isLocked();
                            Group group = live.findGroup(new Group(name, locked));

                            for (Channel channel : item.getChannels()) {
                                // Numbering runs across all parsed items rather than restarting
                                // per group. For example, an item with 3 channels followed by one
                                // with 2 gives numbers 1 to 5.
                                index++;
                                channel.setNumber(index);
                                channel.setSource(live);
                                group.add(channel);
                            }
                        }
                    }
                }

                // 遍历所有分组，如果某个分组的isHidden()方法返回true，则将其从列表中移除
                Iterator<Group> it = live.getGroups().iterator();
                while (it.hasNext()) {
                    if (it.next().isHidden()) {
                        it.remove();
                    }
                }

                return live;
            case 1:
                Spider spider = (Spider) this.first;
                Map params = (Map) this.second;
                JSObject request = Setting.toJsObject(spider.ctx, params);
                // The JS array is stringified and re-parsed as JSON. opt below yields null for a
                // missing slot.
                JSONArray response = new JSONArray(((JSArray) spider.jsObject.getJSFunction("proxy").call(request)).stringify());
                Object[] result = new Object[3];
                result[0] = response.opt(0);
                result[1] = response.opt(1);
                Object body = response.opt(2);
                ByteArrayInputStream stream;
                // A JSON array of numbers is narrowed to bytes one by one. For example, 255
                // becomes the byte 0xFF and 256 becomes 0, while a non-numeric entry gives 0
                // through optInt.
                if (body instanceof JSONArray) {
                    JSONArray bytes = (JSONArray) body;
                    byte[] data = new byte[bytes.length()];

                    for (; index < bytes.length(); index++) {
                        data[index] = (byte) bytes.optInt(index);
                    }
                    stream = new ByteArrayInputStream(data);
                } else {
                    stream = new ByteArrayInputStream(body.toString().getBytes());
                }

                result[2] = stream;
                return result;
            case 2:
                // Unlike kind 1, which accepts any Map, this kind requires second to be a HashMap.
                return Setting.toJsObject(((Spider) this.first).ctx, (HashMap) this.second);
            default:
                return ((Spider) this.first).ctx.parse((String) this.second);
        }
    }
}
