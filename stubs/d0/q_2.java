// Stand-in for media3's AudioRendererEventListener.EventDispatcher: hands audio events to the listener (b).
package d0;

public class q_2 {
    public final b0.y_2 b;

    public q_2(b0.y_2 b) {
        this.b = b;
    }
}
