/*
 * A read-only lookup over a map given at construction. getString returns the default only when the
 * key is missing or maps to null.
 */
package config;

import java.util.Map;

/** A configured item's string properties, matched by com.hierynomus.smbj.auth.a_2. */
public final class ConfigItem {

    private final Map<String, String> values;

    public ConfigItem(Map<String, String> values) {
        this.values = values;
    }

    public String getString(String key, String defaultValue) {
        String value = values.get(key);
        return value != null ? value : defaultValue;
    }
}
