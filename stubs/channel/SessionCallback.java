// Stand-in for Flutter's EventChannel.StreamHandler: setListener is onListen, clearSession onCancel.
package channel;

public interface SessionCallback {
    void setListener(Object arguments, EventSink events);

    void clearSession(Object arguments);
}
