// Stand-in for a media3 session-side controller (M2.D_2): u takes a pending result future, r a G2.H update; both are kept.
package M2;

import com.google.common.util.concurrent.ListenableFuture;

public class D_2 {
    public ListenableFuture pendingFuture;
    public G2.H lastUpdate;

    public void u(ListenableFuture future) {
        pendingFuture = future;
    }

    public void r(G2.H update) {
        lastUpdate = update;
    }
}
