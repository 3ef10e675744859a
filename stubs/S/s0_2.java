// Stand-in for media3's Tracks.Group: b the track group, d each track's support (4 handled),
// e whether each track is selected.
package S;

public final class s0_2 {
    public final m0_2 b;
    public final int[] d;
    public final boolean[] e;

    public s0_2(m0_2 group, int[] support, boolean[] selected) {
        this.b = group;
        this.d = support;
        this.e = selected;
    }
}
