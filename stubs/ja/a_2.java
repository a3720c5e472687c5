// Stand-in: a callback type under its obfuscated name; the app's merged class only declares it.
package ja;

public interface a_2 {
}
