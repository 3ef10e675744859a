// Stand-in for Flutter's EventSink as the stream handlers name it; one thing with f4.g_2.
package channel;

public interface EventSink extends f4.g_2 {
}
