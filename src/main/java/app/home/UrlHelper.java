/*
 * Converts configured source strings and addresses into usable form. decryptSource and
 * decryptSourceAlt return their input unchanged when it is empty or is JSON that passes a type
 * check. Otherwise they strip a pattern, split off a 16-character head, and hand it to
 * Setting.decryptAes; the Alt variant first XORs the body with a 12-character sequence. addPrefix
 * and resolveHost attach prefixes stored in Prefs, the two getBaseUrl methods strip text from the
 * ServerConfig address, and the remaining methods match strings against a regex, a configurable
 * list or fixed values. Every literal is built at runtime by XorStringHelper.decodeChars from a
 * slice of shortTable.
 */
package app.home;

import network.XorStringHelper;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle._u6dfu6e1u6e7u6e4u6e3;







import settings.Prefs;

import server.ServerConfig;

import app.text.BuilderUtil;



import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;



import app.codec2.HexStringDecoder;
import app.prefs.Setting;






import org.json.JSONException;
import org.json.JSONObject;
import org.mozilla.javascript.annotations._u6dfu6e7u6e2u6e0u6e7;



import media.png.HexXorCodec;

import util.text.HexXorUtil;

import ui.sidesheet.HexXorTools;






import app.support.StringDecoderA;

public final class UrlHelper {
    /**
     * Each decodeChars call reads a consecutive slice given by a start index and a count; for
     * example, (shortTable,16,3,2130) reads entries 16 to 18. Inserting or removing any entry
     * shifts every later slice.
     */
    private static final short[] shortTable = {2788,2785,2804,2785,2756,2789,2787,2802,2809,2800,2804,2793,2799,2798,2746,2720,2067,2082,2082,1962,1011,1001,1077,1067,1087,3125,3129,3122,3123,-26450,22868,27326,23089,31484,28173,-32292,21634,781,2627,2630,2643,2630,2659,2626,2628,2645,2654,2647,2643,2638,2632,2633,2673,2581,2589,2567,2634,2683,2683,23393,29915,-25130,29685,2207,2276,2176,2207,1545,1555,2408,2422,2402,2667,2663,2668,2669,-27947,21295,24773,20554,29822,24719,-28834,23040,1362,541,542,538,537,543,538,536,542,539,542,537,543,1654,1549,1641,-28744,23965,30856,25031,1633,2742,1320,1325,1316,1302,1340,1339,1317,2012,2012,2108,2080,2080,2084,2158,1950,1922,1922,1926,2032,2037,2044,1998,2020,2019,2045,849,845,845,841,791,841,843,854,833,832,881,854,842,845,2541,2545,2545,2549,2475,2549,2551,2538,2557,2556,2517,2538,2551,2545,2348,2352,2470,2470,2470,2470,2470,2311,2333,2360,2334,2304,2363,2333,2315,2314,2374,2375,2382,2336,2315,2330,2329,2305,2332,2309,2343,2304,2330,2315,2332,2312,2319,2317,2315,2382,2336,2319,2307,2315,2388,2382,1801,1800,1811,1869,1972,1972,1972,2036,1047,1035,1035,1039,3238,1263,1262,1254,1252,2532,2533,2541,2543,1455,1448,1499,1455,1431,1496,1499,1455,1501,1455,1431,1496,1498,1484,1498,1470,1457,1455,1454,2923,2913,2924,2922,1313,1339,1321,1314,1336,1316,1379,1315,1320,1337,846,840,1489,1479,1473,1478,1501,1503,1517,1489,1501,1500,1492,1499,1493,1139,1811,1854,1854,1511,1478,1486,1484,1667,1713,1718,2892,2938,2926,2922,2938,2929,2940,2938,477,492,511,492,481,481,488,481,1462,1670,1702};

    /**
     * 尝试解密字符串
     */
    public static String decryptSource(String url, String label, boolean encrypted) {
        // The raw input is logged before the emptiness check, so a null url is logged as the text
        // "null".
        String message = XorStringHelper.decodeChars(shortTable,0,16,2688) + url;
        String tag = XorStringHelper.decodeChars(shortTable,16,3,2130);
        Log.d(tag, message);

        if (!TextUtils.isEmpty(url)) {

            Log.d(XorStringHelper.decodeChars(shortTable,16,3,2130),
                    label + XorStringHelper.decodeChars(shortTable,19,1,1927) + encrypted + XorStringHelper.decodeChars(shortTable,20,2,969) + url);

            // --- 尝试解析为 JSON ---
            try {
                // If the input parses as a JSON object, it is returned unchanged unless type is 1
                // and the string field differs from both fixed values. A missing field, or input
                // that is not JSON, throws JSONException and falls through to cleaning.
                JSONObject json = new JSONObject(url);
                String jxUrl = json.getString(XorStringHelper.decodeChars(shortTable,22,3,1112));
                int type = json.getInt(XorStringHelper.decodeChars(shortTable,25,4,3158));

                if (type != 1 ||
                        jxUrl.equals(XorStringHelper.decodeChars(shortTable,29,4,2222)) ||
                        jxUrl.equals(XorStringHelper.decodeChars(shortTable,33,4,2577))) {
                    return url;
                }
            } catch (JSONException e) {
                // fillInStackTrace only refreshes the trace, so a parse failure is ignored and the
                // input is treated as encoded text.
                e.fillInStackTrace();
            }

            // --- 清洗特殊字符 ---
            String cleanUrl = url.replaceAll(XorStringHelper.decodeChars(shortTable,37,1,815), "");

            // --- 如果长度足够，则尝试解密 ---
            if (cleanUrl.length() > 16) {
                String key = cleanUrl.substring(0, 16);
                String encryptedData = cleanUrl.substring(16);
                return Setting.decryptAes(encryptedData, key, key);
            }

            return cleanUrl;
        }

        return url;
    }

    /**
     * Same flow as decryptSource, with a fixed label and true written into the log. The difference
     * is that the body is XORed before Setting.decryptAes and the result is logged.
     */
    public static String decryptSourceAlt(String url) {
        String message = XorStringHelper.decodeChars(shortTable,38,18,2599) + url;
        String tag = XorStringHelper.decodeChars(shortTable,56,3,2571);
        Log.d(tag, message);

        if (!TextUtils.isEmpty(url)) {

            Log.d(XorStringHelper.decodeChars(shortTable,56,3,2571),
                    XorStringHelper.decodeChars(shortTable,59,4,3227) + XorStringHelper.decodeChars(shortTable,63,4,2226) + true + XorStringHelper.decodeChars(shortTable,67,2,1587) + url);

            // --- 尝试解析为 JSON ---
            try {
                JSONObject json = new JSONObject(url);
                String jxUrl = json.getString(XorStringHelper.decodeChars(shortTable,69,3,2309));
                int type = json.getInt(XorStringHelper.decodeChars(shortTable,72,4,2568));

                if (type != 1 ||
                        jxUrl.equals(XorStringHelper.decodeChars(shortTable,76,4,725)) ||
                        jxUrl.equals(XorStringHelper.decodeChars(shortTable,80,4,1171))) {
                    return url;
                }
            } catch (JSONException e) {
                 // 忽略
            }

            // --- 清洗特殊字符 ---
            String cleanUrl = url.replaceAll(XorStringHelper.decodeChars(shortTable,84,1,1392), "");

            // --- 尝试解密 ---
            if (cleanUrl.length() > 16) {
                String key = cleanUrl.substring(0, 16);
                String body = cleanUrl.substring(16);

                // 先做异或解码
                StringBuilder decodedBuilder = new StringBuilder();
                // Each body character is XORed with character i % 12 of a 12-character sequence,
                // which is rebuilt on every iteration. For example, i = 13 uses index 1.
                for (int i = 0; i < body.length(); i++) {
                    decodedBuilder.append((char) (body.charAt(i) ^ XorStringHelper.decodeChars(shortTable,85,12,555).charAt(i % 12)));
                }

                String decodedBody = Setting.decryptAes(decodedBuilder.toString(), key, key);
                Log.d(XorStringHelper.decodeChars(shortTable,56,3,2571), XorStringHelper.decodeChars(shortTable,59,4,3227) + XorStringHelper.decodeChars(shortTable,97,8,1627) + decodedBody);

                return decodedBody;
            }

            return cleanUrl;
        }

        return url;
    }

    /**
     * Null or empty input is returned unchanged. Input starting with a one-character marker gets
     * the stored Prefs value in front. Input starting with a two-character marker gets a fixed
     * five-character string in front. Any other input that does not start with a fixed
     * four-character string becomes the stored value, the marker, then the url.
     */
    public static String addPrefix(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith(XorStringHelper.decodeChars(shortTable,105,1,2713))) {
                url = BuilderUtil.append(
                        new StringBuilder(),
                        Prefs.get(XorStringHelper.decodeChars(shortTable,106,7,1353), ""),
                        url
                );
            } else if (url.startsWith(XorStringHelper.decodeChars(shortTable,113,2,2035))) {
                url = BuilderUtil.append(
                        new StringBuilder(),
                        XorStringHelper.decodeChars(shortTable,115,5,2132),
                        url
                );
            } else {
                if (!url.startsWith(XorStringHelper.decodeChars(shortTable,120,4,2038))
                        && !url.startsWith(XorStringHelper.decodeChars(shortTable,105,1,2713))) {
                    url = (String) Prefs.get(XorStringHelper.decodeChars(shortTable,106,7,1353), "") + XorStringHelper.decodeChars(shortTable,105,1,2713) + url;
                }
            }
        }
        return url;
    }

    /**
     * 两个系统属性未同时有效、且没有匹配到指定网络接口时，
     * 为地址加上已保存的前缀；否则返回 null
     */
    public static String resolveHost(String host) {
        // The stored prefix is read once, before any check, and is used only on the final branch.
        String prefix = Prefs.get(XorStringHelper.decodeChars(shortTable,124,7,1937), "");
        boolean propertiesSet = false;

        // propertiesSet becomes true only when the first system property is non-empty and the
        // second parses to a number other than -1. A missing second property uses a fixed
        // two-character default. An unparsable value throws NumberFormatException, which is caught
        // and leaves propertiesSet false.
        try {
            String firstProperty = System.getProperty(XorStringHelper.decodeChars(shortTable,131,14,825));
            String secondProperty = System.getProperty(XorStringHelper.decodeChars(shortTable,145,14,2437));
            String numberText = secondProperty == null ? XorStringHelper.decodeChars(shortTable,159,2,2305) : secondProperty;

            int number = Integer.parseInt(numberText);
            propertiesSet = !TextUtils.isEmpty(firstProperty) && number != -1;
        } catch (Throwable t) {
            t.printStackTrace();
        }

        if (!propertiesSet) {
            boolean interfaceMatched = false;

            try {
                Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                if (interfaces != null) {
                    for (NetworkInterface nif : Collections.list(interfaces)) {
                        // Only interfaces that are up and have addresses are logged and compared
                        // against two fixed names; the first match ends the scan.
                        if (nif.isUp() && !nif.getInterfaceAddresses().isEmpty()) {
                            Log.d(XorStringHelper.decodeChars(shortTable,161,5,2443),
                                    XorStringHelper.decodeChars(shortTable,166,35,2414) + nif.getName());

                            if (XorStringHelper.decodeChars(shortTable,201,4,1917).equals(nif.getName())) {
                                interfaceMatched = true;
                                break;
                            }
                            if (XorStringHelper.decodeChars(shortTable,205,4,1988).equals(nif.getName())) {
                                interfaceMatched = true;
                                break;
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            // With no interface match, an empty prefix gives null, and a host starting with a
            // fixed four-character string is returned as is. Any other host becomes prefix,
            // separator, host.
            if (!interfaceMatched) {
                if (TextUtils.isEmpty(prefix)) return null;
                if (!host.startsWith(XorStringHelper.decodeChars(shortTable,209,4,1151))) {
                    return prefix + XorStringHelper.decodeChars(shortTable,213,1,3209) + host;
                }
                return host;
            }
        }

        // null is also returned whenever the properties are set or an interface matched, so
        // callers must handle null.
        return null;
    }

    public static String getBaseUrl() {
        // getAddress(false) is the only difference from getBaseUrlAlt. String.replace removes
        // every literal occurrence, not just the first.
        return ServerConfig.Holder.INSTANCE.getAddress(false).replace(XorStringHelper.decodeChars(shortTable,214,4,1163), "");
    }

    public static String getBaseUrlAlt() {
        return ServerConfig.Holder.INSTANCE.getAddress(true).replace(XorStringHelper.decodeChars(shortTable,218,4,2432), "");
    }

    /**
     * 正则第一组匹配到的数字是否 < 10
     */
    public static boolean isNumberBelow10(String text) {
        // The pattern is compiled on every call. The first match's group 1 is parsed as a double,
        // so group text that is not a number throws NumberFormatException. A group of "9.5"
        // returns true; "10" returns false.
        Pattern pattern = Pattern.compile(XorStringHelper.decodeChars(shortTable,222,19,1523));
        Matcher matcher = pattern.matcher(text);

        if (matcher.find()) {
            String group = matcher.group(1);
            if (group != null) {
                double value = Double.parseDouble(group);
                return value < 10.0;
            }
        }
        return false;
    }

    /**
     * 检查字符串是否命中配置中的列表（JSON 配置）
     */
    public static boolean containsListedItem(String value) {
        String key = XorStringHelper.decodeChars(shortTable,241,4,2829);
        String defaultList = XorStringHelper.decodeChars(shortTable,245,10,1357);
        String defaultConfig = XorStringHelper.decodeChars(shortTable,255,2,821);

        // The list field of the stored JSON replaces the fixed default list only when the stored
        // config differs from the two-character default. Malformed JSON is logged and the default
        // list is kept.
        String rawConfig = Prefs.get(XorStringHelper.decodeChars(shortTable,257,13,1458), defaultConfig);

        try {
            if (!rawConfig.equals(defaultConfig)) {
                JSONObject configObj = new JSONObject(rawConfig);
                defaultList = configObj.optString(key, defaultList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String separator = XorStringHelper.decodeChars(shortTable,270,1,1119);

        // When the list holds the separator, a match is any rule that occurs inside value. If no
        // rule matches, or there is no separator, the result is whether the whole list contains
        // value.
        if (defaultList.contains(separator)) {
            String[] rules = defaultList.split(separator);
            for (String rule : rules) {
                if (value.contains(rule)) return true;
            }
        }

        return defaultList.contains(value);
    }

    /**
     * 判断 key 是否属于某类字段（单值或分隔符数组）
     */
    public static boolean matchesAny(String key, String pattern) {

        // Returns true at once when pattern equals any of five fixed strings. Otherwise, a pattern
        // containing the one-character marker is split on a separate two-character regex, and it
        // matches when key contains any part.
        if (!Objects.equals(pattern, XorStringHelper.decodeChars(shortTable,271,3,1874)) &&
                !Objects.equals(pattern, XorStringHelper.decodeChars(shortTable,274,4,1443)) &&
                !Objects.equals(pattern, XorStringHelper.decodeChars(shortTable,278,3,1748)) &&
                !Objects.equals(pattern, XorStringHelper.decodeChars(shortTable,281,8,2847)) &&
                !Objects.equals(pattern, XorStringHelper.decodeChars(shortTable,289,8,397))) {

            if (pattern.contains(XorStringHelper.decodeChars(shortTable,297,1,1482))) {
                String[] arr = pattern.split(XorStringHelper.decodeChars(shortTable,298,2,1754));
                for (String s : arr) {
                    if (key.contains(s)) return true;
                }
            }
            return false;
        }

        return true;
    }
}
