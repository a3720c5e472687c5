// Stand-in: a result callback type under its obfuscated name.
package m1;

public interface i_2 {
    void f(Object result);
}
