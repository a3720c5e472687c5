package model;

/** A live channel. */
public class Channel {
    private String name;
    /** Why the play url could not be had, when it could not. */
    public String message;

    public String getName() {
        return name;
    }
}
