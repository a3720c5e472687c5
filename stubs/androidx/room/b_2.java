// Stand-in: Room's multi-instance invalidation service under its obfuscated name (Room is not in the build).
package androidx.room;

public interface b_2 {
    /** Registers a callback for the database name; returns the client id. */
    int b(Object callback, String name);
}
