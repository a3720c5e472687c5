// Stand-in: a JSON helper under its obfuscated name, handing on to Gson.
package t6;

import com.google.gson.Gson;

public final class a_2 {
    public static String g(Object value) {
        return new Gson().toJson(value);
    }
}
