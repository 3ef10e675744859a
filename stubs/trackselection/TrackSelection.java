// Stand-in for media3's ExoTrackSelection: picks one track of a group as loading goes on.
package trackselection;

public interface TrackSelection {
    /** Creates a selection over tracks of group, deciding with the bandwidth meter. */
    interface Factory {
        TrackSelection create(S.m0_2 group, int[] tracks, v0.BandwidthMeter bandwidthMeter);
    }

    /** The index in the group of the track to load next. */
    int getSelectedIndex();

    /** Updates the choice from the position and the buffered duration ahead of it. */
    void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs);
}
