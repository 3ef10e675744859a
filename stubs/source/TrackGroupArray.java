// Stand-in for media3's TrackGroupArray: the track groups of a period.
package source;

public final class TrackGroupArray {
    public final S.m0_2[] groups;

    public TrackGroupArray(S.m0_2... groups) {
        this.groups = groups;
    }
}
