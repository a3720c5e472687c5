package resources;

/** Hidden-value helper with no twin in the tree: decodes nothing, 0 for every input. */
public final class ResourceIdDecoder {
    public static int resolve(String value) {
        return 0;
    }
}
