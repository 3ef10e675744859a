// Stand-in for the Flutter engine's binary messenger and the Dart side beyond it: method calls and
// stream listens go by channel name to the handler set there; values stay Java objects.
package engine;

import calls.Call;
import channel.EventSink;
import channel.SessionCallback;
import channels.CallResult;

import java.util.HashMap;
import java.util.Map;

public final class Messenger {
    /** The Dart side's receiver of stream events. */
    public interface DartSide {
        void onEvent(String channel, Object event);
    }

    private final Map<String, f4.m_2> callHandlers = new HashMap<>();
    private final Map<String, SessionCallback> streamHandlers = new HashMap<>();
    private final Map<String, EventSink> sinks = new HashMap<>();
    public DartSide dartSide;

    public void setCallHandler(String channel, f4.m_2 handler) {
        if (handler == null) {
            callHandlers.remove(channel);
        } else {
            callHandlers.put(channel, handler);
        }
    }

    public void setStreamHandler(String channel, SessionCallback handler) {
        if (handler == null) {
            streamHandlers.remove(channel);
            sinks.remove(channel);
        } else {
            streamHandlers.put(channel, handler);
        }
    }

    /** Sends a call from the Dart side; a channel without a handler answers not implemented. */
    public void send(String channel, String method, Object arguments, CallResult reply) {
        f4.m_2 handler = callHandlers.get(channel);
        if (handler == null) {
            reply.a();
            return;
        }
        handler.r(new Call(method, arguments), reply);
    }

    /** The Dart side starts listening on a stream channel; false when no handler is set there. */
    public boolean listen(String channel, Object arguments) {
        SessionCallback handler = streamHandlers.get(channel);
        if (handler == null) {
            return false;
        }
        EventSink sink = new EventSink() {
            @Override
            public void b(Object event) {
                if (sinks.get(channel) == this && dartSide != null) {
                    dartSide.onEvent(channel, event);
                }
            }
        };
        sinks.put(channel, sink);
        handler.setListener(arguments, sink);
        return true;
    }

    public void cancel(String channel, Object arguments) {
        SessionCallback handler = streamHandlers.get(channel);
        sinks.remove(channel);
        if (handler != null) {
            handler.clearSession(arguments);
        }
    }
}
