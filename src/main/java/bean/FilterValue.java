package bean;

/** One value of a category filter; selected marks the chosen one. */
public class FilterValue {
    private String n;
    private String v;
    public boolean selected;

    public String getName() {
        return n;
    }

    public String getValue() {
        return v;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FilterValue && String.valueOf(v).equals(((FilterValue) other).v) && String.valueOf(n).equals(((FilterValue) other).n);
    }

    @Override
    public int hashCode() {
        return String.valueOf(v).hashCode();
    }
}
