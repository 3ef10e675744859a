// Stand-in for Flutter's method and event channels on the engine's messenger (kind 4 method, 3 event).
package e4;

import channel.SessionCallback;
import engine.Messenger;

public class k_2 {
    public final Messenger messenger;
    public final String name;
    public final int kind;

    public k_2(Messenger messenger, String name, int kind) {
        this.messenger = messenger;
        this.name = name;
        this.kind = kind;
    }

    /** In its media-session role under this name: the session values handed to Q, in order. */
    public final java.util.List<l1.h_2> received = new java.util.ArrayList<>();

    /** Takes a session value. */
    public void Q(l1.h_2 value) {
        received.add(value);
    }

    /** Sets the stream handler; null removes it. */
    public void t0(Object streamHandler) {
        messenger.setStreamHandler(name, (SessionCallback) streamHandler);
    }
}
