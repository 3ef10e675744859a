// Stand-in for media3's PlaybackInfo: a the timeline, b the playing period, d the requested content position (us), s the position (us).
package b0;

public class i0_2 {
    public final S.l0_2 a;
    public final r0.C_2 b;
    public final long d;
    public final long s;

    public i0_2(S.l0_2 a, r0.C_2 b, long d, long s) {
        this.a = a;
        this.b = b;
        this.d = d;
        this.s = s;
    }
}
