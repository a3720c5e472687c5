/*
 * Builds a danmaku document from a source string. The constructor gets text through loadSource,
 * which reads "file" sources, fetches "http" ones and returns any other string as literal content;
 * an http reply may be rewritten, or may name another URL that is fetched in turn. The text is
 * then read as the JSON "danmuku" form through parseJsonDanmaku when it starts with a brace and
 * has that key, and otherwise as XML with Simple's Persister. Failures at each stage are caught
 * and end in an empty document or an empty <i></i> root.
 */
package danmaku;

import android.util.Log;

import base.DanmakuSourceBase;

import http.HttpClients;

import model.DanmakuDocument;

import org.json.JSONException;
import org.json.JSONObject;
import org.simpleframework.xml.core.Persister;

import style.DanmakuStyle;

import files.FileUtil;

public final class DanmakuParser extends DanmakuSourceBase {

    public DanmakuStyle style;
    public float scaleX;
    public float scaleY;
    public int index;
    public final DanmakuDocument document;

    /**
     * Assigns the final document once: an empty document for blank text, the JSON result when that
     * path produced one, otherwise the XML result or an empty document if XML reading throws.
     */
    public DanmakuParser(String source) {
        DanmakuDocument doc = null;
        // A null source throws inside loadSource's try and comes back as the empty <i></i> root,
        // so construction still gets parseable text.
        String raw = loadSource(source);
        if (raw == null || raw.trim().isEmpty()) {
            doc = new DanmakuDocument();
        } else {
            String trimmed = raw.trim();
            // JSON that fails to parse or lacks the "danmuku" key leaves doc null, so the text
            // falls through to the XML attempt below.
            if (trimmed.startsWith("{")) {
                try {
                    JSONObject json = new JSONObject(trimmed);
                    if (json.has("danmuku")) {
                        Log.d("DanmuDebug", "解析JSON格式弹幕数据");
                        doc = parseJsonDanmaku(json);
                    }
                } catch (JSONException e) {
                    Log.w("Danmu", "JSON弹幕数据解析失败: " + e.getMessage());
                }
            }
            // 未解析为JSON弹幕时按XML解析
            if (doc == null) {
                try {
                    // Reads the untrimmed text; any parse error is printed and replaced by an
                    // empty document so construction goes on.
                    doc = new Persister().read(DanmakuDocument.class, raw);
                } catch (Exception e) {
                    e.printStackTrace();
                    doc = new DanmakuDocument();
                }
            }
        }
        document = doc;
    }

    /**
     * 加载弹幕源数据
     */
    public final String loadSource(String source) {
        // The source kind is picked by prefix alone: "file" passes the whole string to FileUtil,
        // "http" is fetched, and any other text is returned unchanged. Every exception here is
        // caught and turned into the empty <i></i> root.
        try {
            if (source.startsWith("file")) {
                return FileUtil.read(source);
            } else if (source.startsWith("http")) {
                String raw = HttpClients.fetch(source);
                if (raw != null && !raw.trim().isEmpty()) {
                    String trimmed = raw.trim();

                    // 检测JSON格式响应
                    // A bare array of danmaku entries is the "danmuku" list of the JSON form.
                    if (trimmed.startsWith("[")) {
                        // For example [[1.5,"top","#FF0000","","hi"]] comes back as
                        // {"danmuku":[[...]]}, which the constructor then hands to
                        // parseJsonDanmaku.
                        return "{\"danmuku\":" + trimmed + "}";
                    }
                    if (trimmed.startsWith("{")) {
                        Log.d("DanmuDebug", "检测到JSON格式响应");
                        try {
                            org.json.JSONObject json = new org.json.JSONObject(trimmed);
                            // Only a reply with code 200 and a data.api_url string is followed;
                            // any other object is returned untrimmed after this block for the
                            // constructor to judge.
                            if (json.has("code") && json.has("data")) {
                                int code = json.getInt("code");
                                if (code == 200) {
                                    org.json.JSONObject data = json.getJSONObject("data");
                                    if (data.has("api_url")) {
                                        String apiUrl = data.getString("api_url");
                                        Log.d("DanmuDebug", "从API URL获取弹幕: " + apiUrl);

                                        // 如果原URL中包含url参数，将其拼接到API URL后
                                        if (source.contains("url=")) {
                                            int urlParamIndex = source.indexOf("url=");
                                            // Takes the text after the first "url=" up to the next
                                            // '&' or the end: a source ending in ?url=abc&t=1
                                            // gives abc, appended to api_url with no separator;
                                            // the result then goes through loadSource again with
                                            // the same checks.
                                            String paramStart = source.substring(urlParamIndex + 4);
                                            int paramEnd = paramStart.indexOf("&");
                                            String urlPart;
                                            if (paramEnd != -1) {
                                                urlPart = paramStart.substring(0, paramEnd);
                                            } else {
                                                urlPart = paramStart;
                                            }
                                            // 拼接完整的弹幕API URL
                                            apiUrl = apiUrl + urlPart;
                                            Log.d("DanmuDebug", "构造的最终URL: " + apiUrl);
                                        }
                                        // 递归调用获取实际弹幕数据
                                        return loadSource(apiUrl);
                                    }
                                }
                            }
                            // 如果JSON不包含有效数据，返回原始JSON
                            return raw;
                        } catch (org.json.JSONException e) {
                            Log.w("Danmu", "JSON解析失败: " + e.getMessage());
                            // Text that starts with a brace but is not valid JSON becomes an empty
                            // XML root instead of the raw body.
                            return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><i></i>";
                        }
                    }

                    // 转换多余的数据结构以兼容xml解析器
                    if (raw.contains("<danmaku>")) {
                        // Renaming makes both root element names reach the XML reader as <i>.
                        raw = raw.replace("<danmaku>", "<i>").replace("</danmaku>", "</i>");
                    }

                    // 检查是否有有效弹幕数据
                    if (!raw.contains("<d ") && !raw.contains("<d>")) {
                        Log.i("Danmu", "XML格式正确但无弹幕数据");
                    }
                    return raw;
                } else {
                    Log.w("Danmu", "弹幕数据为空");
                    return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><i></i>";
                }
            } else {
                return source;
            }
        } catch (Exception e) {
            Log.w("Danmu", "弹幕请求失败: " + e.getMessage());
            return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><i></i>";
        }
    }

    /**
     * 解析JSON格式弹幕数据
     * 格式: {"danmuku": [[time, position, color, ..., text], ...]}
     */
    public final DanmakuDocument parseJsonDanmaku(org.json.JSONObject json) {
        // This local shadows the final field of the same name; the constructor stores the returned
        // object.
        DanmakuDocument document = new DanmakuDocument();
        java.util.List<DanmakuDocument.Item> danmukuList = new java.util.ArrayList<>();

        try {
            if (json.has("danmuku")) {
                org.json.JSONArray danmukuArray = json.getJSONArray("danmuku");
                // An element that is not an array makes getJSONArray throw, which jumps to the
                // outer catch and skips every later entry and the field assignment.
                for (int i = 0; i < danmukuArray.length(); i++) {
                    org.json.JSONArray item = danmukuArray.getJSONArray(i);
                    // Entries shorter than five slots are dropped because the text sits at index
                    // 4; index 3 is not read.
                    if (item.length() >= 5) {
                        float time = (float) item.optDouble(0, 0);
                        String position = item.optString(1, "right");
                        String color = item.optString(2, "#FFFFFF");
                        String text = item.optString(4, "");

                        if (text.isEmpty()) continue;

                        // 构造弹幕参数: "time,position,fontsize,color"
                        // position: 1=滚动, 4=底部, 5=顶部
                        int displayType = 1;
                        // Anything other than top or bottom, including right or an unknown word,
                        // becomes type 1; lowercasing makes TOP match as well.
                        switch (position.toLowerCase()) {
                            case "top":
                                displayType = 5;
                                break;
                            case "bottom":
                                displayType = 4;
                                break;
                            case "right":
                                // 处理右侧弹幕（从右向左滚动）
                            default:
                                displayType = 1;
                                break;
                        }

                        // 颜色处理
                        String colorValue = "16777215"; // 默认白色
                        try {
                            String colorStr = color;
                            if (colorStr.startsWith("#")) {
                                colorStr = colorStr.substring(1);
                            }
                            // "#FF0000" loses its # and parses as 16711680; a value that is not
                            // hex keeps the default 16777215.
                            long colorLong = Long.parseLong(colorStr, 16);
                            colorValue = String.valueOf(colorLong);
                        } catch (Exception ignored) {
                        }

                        // Time 1.5, top and red give "1.5,5,25,16711680"; 25 is the same for every
                        // item.
                        String pArg = time + "," + displayType + ",25," + colorValue;
                        DanmakuDocument.Item danmaku = new DanmakuDocument.Item();
                        danmaku.params = pArg;
                        danmaku.text = text;
                        danmukuList.add(danmaku);
                    }
                }
            }

            // 使用反射设置字段
            java.lang.reflect.Field field = DanmakuDocument.class.getDeclaredField("a");
            field.setAccessible(true);
            field.set(document, danmukuList);

            Log.d("DanmuDebug", "JSON弹幕解析完成，共" + danmukuList.size() + "条");

        } catch (Exception e) {
            Log.e("Danmu", "JSON弹幕解析异常: " + e.getMessage());
        }

        return document;
    }

    public final boolean hasDot(String s) { return s != null && s.contains("."); }
}
