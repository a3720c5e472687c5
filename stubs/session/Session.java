// Stand-in: media3's DRM session under an obfuscated name.
package session;

public interface Session {
    void release(Object eventDispatcher);
}
