// Stand-in for media3's PlaybackInfoUpdate: a the acknowledged operations, c whether a position discontinuity happened, d its reason, e the playback info (an i0_2).
package b0;

public class K_2 {
    public final int a;
    public final boolean c;
    public final int d;
    public final Object e;

    public K_2(int a, boolean c, int d, Object e) {
        this.a = a;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
