/*
 * Fetches three ranking lists from a server and shows each in its own RecyclerView. initViews
 * finds the three lists, gives each a RankingAdapter in a single-column grid, then calls
 * loadRankings, which onResume also calls each time the page returns. loadRanking builds a request
 * URL from a base URL kept in Prefs, sends it asynchronously, decrypts the response's "data"
 * payload, parses its "list" into RankingItem objects and hands them to that list's adapter on the
 * UI thread. The title, tags, preference key, URL parts and type names are sliced out of
 * encodedData by start index and count.
 */
package com.ixtevex.android.tv.ui.activity;

import network.XorStringHelper;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.u6e6u6e0u6e0u6e7;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.RankingAdapter;

import network.ApiResult;

import base.BaseActivity;

import bean.RankingItem;

import callbacks.ResultRunnable;

import codec.StringDecoder;

import danmaku.touch.StringCodecB;

import app.prefs.Setting;
import com.fsttaf.viq.R;

import app.dispatch.TaskRunnable;

import app.emoji.ByteDecoder;


import flags.IntDecoder;

import app.script.HexStringCodec;

import http.ApiRequest;

import java.util.ArrayList;



import net.ApiCallback;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.mozilla.javascript.serialize.u6e5u6e5u6e1u6e2;
import org.mozilla.javascript.tools.jsc._u6e2u6e1u6e2u6e6;
import org.xmlpull.v1.util._u6dfu6e4u6dfu6e2u6e1;

import playback.ListDispatchRunnable;


import resources.ResourceIdDecoder;

import settings.Prefs;



import app.text2.ViewBindingWrapper;

import util.text.HexXorUtil;

/**
 * 排行榜页面Activity
 */
public class RankingActivity extends BaseActivity {
    
    /**
     * Each view and its adapter stay null if the view is not found; loadRankings still passes such
     * a null adapter on to loadRanking.
     */
    public RecyclerView dailyView;
    public RecyclerView weeklyView;
    public RecyclerView totalView;
    
    public RankingAdapter dailyAdapter;
    public RankingAdapter weeklyAdapter;
    public RankingAdapter totalAdapter;

    public static final int DEFAULT_VALUE = 0;
    
    // 编码后的字符串数据
    private static final short[] encodedData = {
            1027, 1030, 1038, 1035, 1054, 1637, 1655, 1655, 1657, 1662, 1643, 1431, 1420, 1431, 1410,
            1423, 1556, 1553, 1560, 1578, 1536, 1543, 1561, 3216, 3235, 3244, 3241, 3243, 3244, 3237, 3203, 3233,
            3254, 3243, 3252, 3243, 3254, 3259, 977, 960, 985, 21664, 21712, 19882, 31210, -868, 26224, 28485,
            20784, -29459, 24578, -29732, 27148, 26336, 24830, 368, 2356, 2341, 2364, 2426, 2343, 2356, 2363, 2366,
            2364, 2363, 2354, 998, 942, 940, 957, 923, 936, 935, 930, 928, 935, 942, 901, 928, 954, 957, 1014, 957,
            944, 953, 940, 1012, 2623, 2677, 2672, 2676, 2672, 2669, 2596, 2604, 2601, 22512, 20795, 23120, -30835,
            2256, 1904, 25794, -28900, 28364, 25120, 25662, -1956, 1797, 1794, 1820, 1898, 1904, 902, 949, 954, 959,
            957, 954, 947, 917, 951, 928, 957, 930, 957, 928, 941, 2837, 2836, 2856, 2847, 2825, 2831, 2839, 2847,
            2906, 2903, 2906, 22861, 28362, 26856, -31946, 25318, 28170, 26644, 22036, -32605, 27383, -32471, 24825,
            1030, 1077, 1082, 1087, 1085, 1082, 1075, 1045, 1079, 1056, 1085, 1058, 1085, 1056, 1069, 17057, 27022,
            28665, -31705, 26103, -30763, 29445, 22503, 28283, 25864, 22092, 25014, -30104, 27576, -30310, 32074,
            22952, 24628, 25893, 27778, 26252, -29358, 27778, -29024, 31344, 24210, 26382, 27157, 28508, 27591,
            -32743, 25033, -31765, 30523, 21465, 27205    };

    public RankingActivity() {
        if (u6e5u6e5u6e1u6e2._ۣۡۥ۟() >= 0) {
            Integer integer = Integer.valueOf(StringDecoder.decode("3yH0ybvz"));
            System.out.println(integer);
        }
    }

    @Override
    public final ViewBindingWrapper createBinding() {
        // getRoot inflates a new view tree on every call, so repeated calls return different
        // views; findViewById later searches whichever one became the content view.
        return new ViewBindingWrapper() {
            @Override
            public final View getRoot() {
                return getLayoutInflater().inflate(R.layout.activity_ranking, null);
            }
        };
    }

    @Override
    public final void initViews() {
        // Each decode call takes a start index and count into encodedData; the slices follow one
        // another, e.g. 0/5, 5/6 and 11/5 cover indices 0 to 15.
        setTitle(XorStringHelper.decodeChars(encodedData, 147, 5, 2405));

        // The view ID is computed at run time by XOR; if it matches no view in the layout the
        // field is null and its setup block below is skipped.
        dailyView = findViewById(0x7f11b3db ^ ResourceIdDecoder.resolve("\u06e2\u06e6\u06e7"));
        weeklyView = findViewById(0x7f11bab6 ^ ResourceIdDecoder.resolve("\u06e5\u06e7\u06e7"));
        totalView = findViewById(0x7f11ca36 ^ ResourceIdDecoder.resolve("\u06e8\u06e8\u06e8"));
        String tag = XorStringHelper.decodeChars(encodedData, 152, 15, 1108);
        
        if (dailyView != null) {
            dailyAdapter = new RankingAdapter(this);
            dailyView.setAdapter(dailyAdapter);

            int spanCount = 1; // 可根据实际需求调整
            // A span count of 1 makes the grid a single column, i.e. a plain vertical list.
            GridLayoutManager dailyLayoutManager = new GridLayoutManager(this, spanCount);

            dailyView.setLayoutManager(dailyLayoutManager);
            Log.d(tag, XorStringHelper.decodeChars(encodedData, 167, 9, 3179));
        }
        
        if (weeklyView != null) {
            weeklyAdapter = new RankingAdapter(this);
            weeklyView.setAdapter(weeklyAdapter);

            int spanCount = 1; // 可根据实际需求调整
            GridLayoutManager weeklyLayoutManager = new GridLayoutManager(this, spanCount);

            weeklyView.setLayoutManager(weeklyLayoutManager);
            
            Log.d(tag, XorStringHelper.decodeChars(encodedData, 176, 9, 548));
        }
        
        if (totalView != null) {
            totalAdapter = new RankingAdapter(this);
            totalView.setAdapter(totalAdapter);
            
            int spanCount = 1; // 可根据实际需求调整
            GridLayoutManager totalLayoutManager = new GridLayoutManager(this, spanCount);

            totalView.setLayoutManager(totalLayoutManager);
            Log.d(tag, XorStringHelper.decodeChars(encodedData, 185, 9, 1310));
        }
        
        Log.d(tag, HexXorUtil.decodeChars(encodedData, 194, 9, 2133));
        // Called only after all three adapters exist, so each request has its target adapter.
        loadRankings();
    }

    /**
     * 加载排行榜数据
     */
    public final void loadRankings() {
        // Three independent requests, one per adapter; their answers can arrive in any order.
        loadRanking(XorStringHelper.decodeChars(encodedData, 0, 5, 1127), dailyAdapter);
        loadRanking(XorStringHelper.decodeChars(encodedData, 5, 6, 1554), weeklyAdapter);
        loadRanking(XorStringHelper.decodeChars(encodedData, 11, 5, 1507), totalAdapter);
        if (IntDecoder.state() <= 0) {
            double parseDouble = Double.parseDouble(StringDecoder.decode("bi0WyQ0u8"));
            System.out.println(parseDouble);
        }
    }

    /**
     * 加载指定类型的排行榜数据
     */
    public final void loadRanking(String type, RankingAdapter adapter) {
        String baseUrl = Prefs.getString(XorStringHelper.decodeChars(encodedData, 16, 7, 1653), "");
        String tag = ByteDecoder.xorChars(encodedData, 23, 15, 3266);
        // Without a base URL nothing is requested: an error is logged and the lists keep whatever
        // they showed before.
        if (TextUtils.isEmpty(baseUrl)) {
            Log.e(tag, XorStringHelper.decodeChars(encodedData, 38, 17, 912));
            if (u6e6u6e0u6e0u6e7._۟ۦۨ۟() >= 0) {
                Integer integer = Integer.valueOf(StringDecoder.decode("4iGToLCGVo3L5avuNOehGDm"));
                System.out.println(integer);
            }
            return;
        }
        
        // 构建请求URL
        String url = baseUrl + HexStringCodec.TS(encodedData, 55, 1, 351)
                + XorStringHelper.decodeChars(encodedData, 56, 11, 2389)
                + XorStringHelper.decodeChars(encodedData, 67, 21, 969) + type
                + StringCodecB.decodeChars(encodedData, 88, 9, 2585);
        
        // 添加日志输出请求URL
        Log.d(tag, XorStringHelper.decodeChars(encodedData, 97, 5, 2288) + type
                + XorStringHelper.decodeChars(encodedData, 102, 12, 1872) + url);
        
        // Inside this callback, this is the LoadCallback, not the activity; runOnUiThread resolves
        // to the activity's method.
        new ApiRequest<>(url).enqueue(new LoadCallback(this) {
            @Override
            public final void onSuccess(ApiResult<String> result) {
                try {
                    
                    JSONObject response = new JSONObject(result.value);
                    
                    // A missing status defaults to 0 and is treated like a failure, with the same
                    // runnable as a network error.
                    if (response.optInt("status", 0) != 1) {
                        runOnUiThread(new TaskRunnable(this, 22));
                        return;
                    }

                    // All four fields are required; if any is missing, or decryption or parsing of
                    // the result fails, the list is abandoned and ResultRunnable with 0 runs
                    // instead.
                    try {
                        String data = response.getString("data");
                        String version = response.getString("version");
                        String build = response.getString("build");
                        long token = response.getLong("token");
                        
                        String decrypted = Setting.decryptPayload(data, version, build, token);
                        // 将decrypted解析为JSONObject，替换原有的data字段
                        response.put("data", new JSONObject(decrypted));
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new ResultRunnable(this, 0));
                        return;
                    }
                    
                    // code is checked separately from status; a missing code throws and ends in
                    // the JSONException handler below.
                    if (response.getInt("code") == 1) {
                        JSONObject data = response.getJSONObject("data");
                        
                        JSONArray list = data.getJSONArray("list");
                        
                        // 解析排行榜数据
                        ArrayList<RankingItem> rankingList = new ArrayList<>();
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject item = list.getJSONObject(i);
                            RankingItem rankingItem = new RankingItem();
                            // A missing ranking falls back to the position plus one, e.g. the
                            // third item (index 2) gets 3.
                            rankingItem.ranking = item.optInt("ranking", i + 1);
                            // vod_id and vod_name are required: one item lacking either throws,
                            // and nothing from the whole list is dispatched.
                            rankingItem.vodId = item.getString("vod_id");
                            rankingItem.vodName = item.getString("vod_name");
                            rankingItem.vodPic = item.optString("vod_pic", "");
                            rankingItem.vodContent = item.optString("vod_content", "");
                            rankingItem.vodRemarks = item.optString("vod_remarks", "");
                            // The play-count field is chosen by matching type against daily,
                            // weekly or total; any other type gets 0.
                            switch (type) {
                                case "daily":
                                    rankingItem.playCount = item.optInt("daily_play_count", 0);
                                    break;
                                case "weekly":
                                    rankingItem.playCount = item.optInt("weekly_play_count", 0);
                                    break;
                                case "total":
                                    rankingItem.playCount = item.optInt("total_play_count", 0);
                                    break;
                                default:
                                    rankingItem.playCount = 0;
                                    break;
                            }
                            rankingItem.vodServer = item.optString("site_key", "");
                            
                            rankingList.add(rankingItem);
                        }
                        
                        // The parsed list is handed over in one step, only after every item has
                        // been read.
                        runOnUiThread(new ListDispatchRunnable(adapter, rankingList, type, 5));
                    } else {
                        // Uses the server's msg when present, otherwise a fixed fallback message.
                        String errorMsg = response.optString("msg", "\u83b7\u53d6\u6392\u884c\u699c\u5931\u8d25");
                        runOnUiThread(new b2.v(this, errorMsg, 18));
                    }
                } catch (JSONException e) {
                    // Parse errors are logged with the ranking type so the failing list can be
                    // told apart.
                    Log.e("RankingActivity", type + " \u6392\u884c\u699c\u6570\u636e\u89e3\u6790\u5931\u8d25: " + e.getMessage());
                    runOnUiThread(new ResultRunnable(this, 1));
                }
            }

            @Override
            public final void onFailure(ApiResult<String> result) {
                Log.e("RankingActivity", type + " \u6392\u884c\u699c\u6570\u636e\u83b7\u53d6\u5931\u8d25: " + result.error.getMessage());
                // A network failure ends the same way as a response whose status is not 1.
                runOnUiThread(new TaskRunnable(this, 22));
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d(XorStringHelper.decodeChars(encodedData, 114, 15, 980),
                XorStringHelper.decodeChars(encodedData, 129, 18, 2938));
        // Every return to the page refetches all three lists.
        loadRankings();
    }

    /** The ranking screen's answer to one ranking request. */
    public abstract static class LoadCallback implements ApiCallback {
        /**
         * Kept so a subclass can reach the page it answers for; onSuccess and onFailure come from
         * ApiCallback and are supplied by each subclass.
         */
        public final Activity activity;

        protected LoadCallback(Activity activity) {
            this.activity = activity;
        }
    }
}
