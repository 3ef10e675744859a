// Stand-in for Flutter's MethodChannel/EventChannel as the plugin names them; one thing with e4.k_2.
package channels;

import channel.SessionCallback;
import engine.Messenger;

public class Channel extends e4.k_2 {
    public Channel(Messenger messenger, String name, int kind) {
        super(messenger, name, kind);
    }

    public void setCallHandler(f4.m_2 handler) {
        messenger.setCallHandler(name, handler);
    }

    public void setStreamHandler(SessionCallback handler) {
        t0(handler);
    }
}
