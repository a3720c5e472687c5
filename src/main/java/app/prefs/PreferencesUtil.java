/*
 * Static helpers over the app's default SharedPreferences file, which is named after the package
 * plus "_preferences". importPreferences reads a JSON object from a file and passes each entry to
 * putValue. putValue picks the typed editor call from the value's runtime class and saves it with
 * apply, which writes asynchronously. Each getter returns the caller's default when the lookup
 * throws, for example when the key holds a value of another type.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.reflect.TypeToken;

import core.AppContextHolder;
import files.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.Map;

public final class PreferencesUtil {
    public static SharedPreferences getPreferences() {
        Context context = AppContextHolder.get();
        // Mode 0 is Context.MODE_PRIVATE. Every call fetches the instance from the context again
        // rather than caching it.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
    }

    public static void importPreferences(File localFile) {
        try {
            // With LAZILY_PARSED_NUMBER, every JSON number arrives as a LazilyParsedNumber rather
            // than a Double, which is why putValue has a branch for that class.
            Gson gS = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create();
            int mode = FileUtil.mode;
            String xxxxx = "";
            // If reading fails, xxxxx stays empty. Gson returns null for empty input, so
            // entrySet() then throws and the outer catch only logs, and nothing is written.
            try {
                xxxxx = FileUtil.readText(new FileInputStream(localFile));
            } catch (Exception e) {
            }
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) gS.fromJson(xxxxx, new TypeToken<Map<String, Object>>() {
            }.getType())).entrySet()) {
                String key = entry.getKey();
                // Only danmu_size is stored as a float. Its number is parsed from its text, so 1.5
                // stays 1.5 instead of reaching the int branch in putValue.
                boolean equals = "danmu_size".equals(entry.getKey());
                Object value = entry.getValue();
                if (equals) {
                    value = Float.parseFloat(value.toString());
                }
                // Values that are JSON null, arrays or objects match no branch in putValue and are
                // skipped.
                putValue(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean getBoolean2(String key, boolean defaultValue) {
        try {
            return getPreferences().getBoolean(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static int getInt2(String key, int defaultValue) {
        try {
            return getPreferences().getInt(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static String getString2(String key) {
        // A missing key yields an empty string, not null.
        return getStringOrDefault(key, "");
    }

    public static String getStringOrDefault(String key, String defaultValue) {
        try {
            return getPreferences().getString(key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Null values and any type outside the listed ones are left unstored, and the existing value
     * for the key stays as it was.
     */
    public static void putValue(String key, Object value) {
        SharedPreferences.Editor editPut;
        if (value == null) {
            return;
        }
        if (value instanceof String) {
            editPut = getPreferences().edit().putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editPut = getPreferences().edit().putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editPut = getPreferences().edit().putFloat(key, (Float) value);
        } else if (value instanceof Integer) {
            editPut = getPreferences().edit().putInt(key, ((Integer) value).intValue());
        } else if (value instanceof Long) {
            editPut = getPreferences().edit().putLong(key, ((Long) value).longValue());
        } else if (!(value instanceof LazilyParsedNumber)) {
            return;
        } else {
            // Numbers from Gson are stored through intValue, so a JSON 3.7 is saved as 3, and a
            // value beyond int range keeps only its low 32 bits.
            editPut = getPreferences().edit().putInt(key, ((LazilyParsedNumber) value).intValue());
        }
        editPut.apply();
    }

    public static void remove2(String key) {
        getPreferences().edit().remove(key).apply();
    }
}
