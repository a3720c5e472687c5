/*
 * Runs one of three deferred actions chosen by kind, reading its inputs from four untyped slots.
 * Kind 0 parses a message through a ParseJob and then releases a CountDownLatch. Kind 1 shows a
 * weather-result dialog, and any other kind calls a JavaScript function with a response object.
 * The caller must fill the slots with the types the chosen branch casts to, or run() throws
 * ClassCastException.
 */
package app.support;

import android.app.AlertDialog;

import app.bean.ParseEntry;
import app.bridge.JsResponses;
import app.callbacks.CitySettingCallback;
import app.fetch.FetchRequest;
import app.script.ResponseCallback;
import app.text.BuilderUtil;
import app.weather.WeatherNow;

import com.whl.quickjs.wrapper.JSFunction;

import java.util.concurrent.CountDownLatch;

import okhttp3.Response;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object payload;

    public DispatchTask(Object primary, Object secondary, Object tertiary, Object payload, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.payload = payload;
    }

    /**
     * Fixes kind to 1 and maps the arguments to the slots that case 1 reads: throwable goes to
     * payload, suffix to secondary and fallback to tertiary.
     */
    public DispatchTask(CitySettingCallback callback, String throwable, String suffix, WeatherNow fallback) {
        kind = 1;
        primary = callback;
        payload = throwable;
        secondary = suffix;
        tertiary = fallback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ParseJob player = (ParseJob) primary;
                CountDownLatch ready = (CountDownLatch) secondary;
                ParseEntry processor = (ParseEntry) tertiary;
                String message = (String) payload;
                try {
                    player.parse(processor, message, false);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ready.countDown();
                }
                return;
            }
            case 1: {
                CitySettingCallback callback = (CitySettingCallback) primary;
                String throwable = (String) payload;
                String suffix = (String) secondary;
                WeatherNow fallback = (WeatherNow) tertiary;
                // The message joins the original error text and suffix with the fallback reading's
                // temperature, text and icon, separated by fixed Chinese labels.
                String output = BuilderUtil.append(new StringBuilder()
                        .append("原城市查询失败，降级测试成功\n\n原始错误：")
                        .append(throwable).append(" - ").append(suffix)
                        .append("\n\n降级测试（北京）：\n温度：")
                        .append(fallback.temperature).append("\n天气：").append(fallback.text)
                        .append("\n图标代码："), fallback.icon,
                        "\n\n说明：API密钥正常，但所选城市ID可能不支持实时天气查询");
                AlertDialog.Builder dialog = new AlertDialog.Builder(callback.activity).setTitle("天气查询结果");
                dialog.setMessage(output);
                dialog.setPositiveButton(android.R.string.ok, null);
                dialog.show();
                return;
            }
            // Every kind other than 0 and 1 lands here, so an unrecognised kind is handled as a
            // fetch response.
            default: {
                ResponseCallback callback = (ResponseCallback) primary;
                JSFunction function = (JSFunction) secondary;
                FetchRequest fetch = (FetchRequest) tertiary;
                Response response = (Response) payload;
                function.call(JsResponses.create(callback.global.context, fetch, response));
                return;
            }
        }
    }
}
