// Stand-in for media3's ExoPlayerImpl.ComponentListener: the renderers' listener inside the player (a).
package b0;

public class y_2 {
    public final D_2 a;

    public y_2(D_2 a) {
        this.a = a;
    }
}
