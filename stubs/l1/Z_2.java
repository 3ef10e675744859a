// Stand-in for media3's MediaSessionImpl: the controller callback of the legacy side (k) and the holder of
// the platform session (o).
package l1;

import android.os.RemoteException;

public class Z_2 {
    public final ControllerCb k;
    public final Holder o;

    public Z_2(ControllerCb k, m1.p_2 sessionCompat) {
        this.k = k;
        this.o = new Holder(sessionCompat);
    }

    /** Told when the session's player changes (n: sequence, new player). */
    public interface ControllerCb {
        void n(int seq, C0_2 player) throws RemoteException;
    }

    /** Holds the platform session (A). */
    public static final class Holder {
        public final Object A;

        public Holder(Object a) {
            this.A = a;
        }
    }
}
