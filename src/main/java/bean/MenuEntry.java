package bean;

/** An entry of a menu row: its name and the screen it opens. */
public class MenuEntry {
    public String name;
    public int action;
}
