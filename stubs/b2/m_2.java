// Stand-in: media3's ExoPlayer interface under its obfuscated name.
package b2;

public interface m_2 {
}
