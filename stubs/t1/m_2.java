// Stand-in: media3's listener-set types under their obfuscated names; only the event types the app implements.
package t1;

public final class m_2 {
    /** An event handed to each listener. */
    public interface a_2 {
        void invoke(Object listener);
    }

    /** Told after a round of events, with their flags. */
    public interface b_2 {
        void c(Object listener, q1.q_2 flags);
    }
}
