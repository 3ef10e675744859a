// Stand-in for media3's TrackSelectionOverride: a track group and the index chosen in it.
package media;

public final class TrackEntry {
    public final TrackInfo info;
    public final int index;

    public TrackEntry(TrackInfo info, int index) {
        this.info = info;
        this.index = index;
    }
}
