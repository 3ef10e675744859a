// Stand-in for Flutter's EventChannel.EventSink: b sends one event to the Dart side.
package f4;

public interface g_2 {
    void b(Object event);
}
