// Stand-in for media3's PlaybackParameters: a the speed.
package S;

public class W_2 {
    public final float a;

    public W_2(float speed) {
        this.a = speed;
    }
}
