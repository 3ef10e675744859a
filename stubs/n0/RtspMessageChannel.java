// Stand-in for media3's RtspMessageChannel: turns message lines into bytes for its sender (closed when E).
package n0;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;

import java.nio.charset.StandardCharsets;

public final class RtspMessageChannel {
    /** Listener of incoming messages and failures. */
    public final h1.i_2 z;
    /** Whether the channel is closed. */
    public boolean E;
    /** Writes bytes to the connection; null until connected. */
    public y_2 sender;

    public RtspMessageChannel(h1.i_2 listener) {
        this.z = listener;
    }

    /** Sends one message: its lines joined with CRLF, written through the sender's executor. */
    public void f(ImmutableList lines) {
        o2.b_2.n(sender, "Channel is not connected");
        byte[] bytes = Joiner.on(A_2.h).join(lines).getBytes(StandardCharsets.UTF_8);
        sender.executor.execute(new app.dispatch.CallbackRunnable(sender, bytes, lines));
    }
}
