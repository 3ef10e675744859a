// Stand-in for Flutter's MethodChannel.Result as the Firebase plugins name it; one thing with CallResult, which carries it.
package channels;

public interface MethodChannelResult extends CallResult {
}
