package bean;

/** An action of the live screen's menu. */
public class LiveAction {
    public String name;
    public int id;
}
