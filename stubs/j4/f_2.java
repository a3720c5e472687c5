// Stand-in: a database wrapper under an obfuscated name: the step it runs for a query.
package j4;

public class f_2 {
    public static class Step {
        public int runs;

        public void a() {
            runs++;
        }
    }

    public final Step a = new Step();
}
