/*
 * Replays one media-period event on the dispatcher h of its owner's outer instance; the pair
 * carries a window index as Integer first and a period id second.
 */
package b2;

import android.util.Pair;

import java.util.Objects;

public final class u0_2 implements Runnable {
    public final int kind;
    public final z0_2.a_2 owner;
    public final Pair pair;
    public final p2.u_2 mediaPeriodId;

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                z0_2.a_2 listener = this.owner;
                Pair pair = this.pair;
                p2.u_2 mediaPeriodId = this.mediaPeriodId;
                // Kind 0 unboxes the index and rejects a null period id before calling J; every
                // other kind passes the values unchanged to M.
                p2.z_2 dispatcher = listener.this$0.h;
                int intValue = ((Integer) pair.first).intValue();
                p2.w_2.b_2 mediaPeriodId2 = (p2.w_2.b_2) pair.second;
                Objects.requireNonNull(mediaPeriodId2);
                dispatcher.J(intValue, mediaPeriodId2, mediaPeriodId);
                return;
            }
            default: {
                z0_2.a_2 listener2 = this.owner;
                Pair pair2 = this.pair;
                p2.u_2 mediaPeriodId3 = this.mediaPeriodId;
                p2.z_2 dispatcher2 = listener2.this$0.h;
                dispatcher2.M((Integer) pair2.first, (p2.w_2.b_2) pair2.second, mediaPeriodId3);
                return;
            }
        }
    }

    public u0_2(z0_2.a_2 owner, Pair pair, p2.u_2 mediaPeriodId, int i) {
        this.kind = i;
        this.owner = owner;
        this.pair = pair;
        this.mediaPeriodId = mediaPeriodId;
    }
}
