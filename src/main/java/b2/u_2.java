/*
 * Forwards player events to a listener: c wraps the flag set in a b_2 event for N, and invoke
 * passes the player's M value to v0.
 */
package b2;

public final class u_2 implements t1.m_2.b_2, t1.m_2.a_2 {
    public final e0_2 player;

    @Override
    public final void c(Object o, q1.q_2 flags) {
        e0_2 exoPlayerImpl = this.player;
        q1.d0_2.c_2 listener = (q1.d0_2.c_2) o;
        q1.d0_2 wrappingPlayer = exoPlayerImpl.f;
        listener.N(new q1.d0_2.b_2(flags));
    }

    @Override
    public final void invoke(Object o) {
        ((q1.d0_2.c_2) o).v0(this.player.M);
    }

    public u_2(e0_2 exoPlayerImpl) {
        this.player = exoPlayerImpl;
    }
}
