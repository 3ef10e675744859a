// Stand-in for media3's TrackSelectionOverride: the group and the track chosen in it.
package S;

public final class n0_2 {
    public final m0_2 a;
    public final int b;

    public n0_2(m0_2 group, int trackIndex) {
        this.a = group;
        this.b = trackIndex;
    }
}
