// Stand-in for media3's LoadControl.Parameters: the loading state the load control decides on.
package playback;

public final class LoadingInfo {
    public final long playbackPositionUs;
    public final long bufferedDurationUs;
    public final float playbackSpeed;
    public final boolean rebuffering;
    /** When playback last rebuffered, or the unset marker. */
    public final long lastRebufferRealtimeMs;

    public LoadingInfo(long playbackPositionUs, long bufferedDurationUs, float playbackSpeed, boolean rebuffering, long lastRebufferRealtimeMs) {
        this.playbackPositionUs = playbackPositionUs;
        this.bufferedDurationUs = bufferedDurationUs;
        this.playbackSpeed = playbackSpeed;
        this.rebuffering = rebuffering;
        this.lastRebufferRealtimeMs = lastRebufferRealtimeMs;
    }
}
