// Stand-in: a list receiver under an obfuscated name.
package l8;

import java.util.List;

public class c_2 {
    public static class b_2 {
        public List<?> items;

        public void b(List<?> list) {
            items = list;
        }
    }
}
