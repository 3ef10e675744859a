// Stand-in for media3's RtspMessageChannel sender: writes message bytes to the connection's stream (z).
package n0;

import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class y_2 {
    public final OutputStream z;
    /** The channel it writes for. */
    public final RtspMessageChannel C;
    /** Runs the writes (the sender thread's handler). */
    public final Executor executor;

    public y_2(OutputStream z, RtspMessageChannel c, Executor executor) {
        this.z = z;
        this.C = c;
        this.executor = executor;
    }
}
