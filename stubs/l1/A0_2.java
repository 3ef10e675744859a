// Stand-in for media3's PlayerInfo: one snapshot of the player state a session sends to controllers (H the
// default one).
package l1;

public class A0_2 {
    /**
     * Track selection parameters are null in this default, unlike media3's PlayerInfo.DEFAULT,
     * which holds the library's context-free default track selection parameters.
     */
    public static final A0_2 H = new A0_2(null, 0, new H0_2(0), new S.b0_2(), new S.b0_2(), 0, new S.W_2(1.0F), 0, false,
            new S.x0_2(0, 0), S.l0_2.EMPTY, 0, S.O_2.M, 1.0F, 1.0F, S.d_2.i, 0, U.c_2.d, new S.n_2(), 0,
            false, false, 1, 0, 1, false, false, S.O_2.M, 5000, 15000, 3000, S.t0_2.b, null);

    public final S.V_2 playerError;
    public final int mediaItemTransitionReason;
    public final H0_2 sessionPositionInfo;
    public final S.b0_2 oldPositionInfo;
    public final S.b0_2 newPositionInfo;
    public final int discontinuityReason;
    public final S.W_2 playbackParameters;
    public final int repeatMode;
    public final boolean shuffleModeEnabled;
    public final S.x0_2 videoSize;
    public final S.l0_2 timeline;
    public final int timelineChangeReason;
    public final S.O_2 playlistMetadata;
    public final float volume;
    public final float unmuteVolume;
    public final S.d_2 audioAttributes;
    public final int audioSessionId;
    public final U.c_2 cueGroup;
    public final S.n_2 deviceInfo;
    public final int deviceVolume;
    public final boolean deviceMuted;
    public final boolean playWhenReady;
    public final int playWhenReadyChangeReason;
    public final int playbackSuppressionReason;
    public final int playbackState;
    public final boolean isPlaying;
    public final boolean isLoading;
    public final S.O_2 mediaMetadata;
    public final long seekBackIncrementMs;
    public final long seekForwardIncrementMs;
    public final long maxSeekToPreviousPositionMs;
    public final S.t0_2 currentTracks;
    public final S.r0_2 trackSelectionParameters;

    public A0_2(S.V_2 playerError, int mediaItemTransitionReason, H0_2 sessionPositionInfo, S.b0_2 oldPositionInfo,
            S.b0_2 newPositionInfo, int discontinuityReason, S.W_2 playbackParameters, int repeatMode,
            boolean shuffleModeEnabled, S.x0_2 videoSize, S.l0_2 timeline, int timelineChangeReason,
            S.O_2 playlistMetadata, float volume, float unmuteVolume, S.d_2 audioAttributes, int audioSessionId,
            U.c_2 cueGroup, S.n_2 deviceInfo, int deviceVolume, boolean deviceMuted, boolean playWhenReady,
            int playWhenReadyChangeReason, int playbackSuppressionReason, int playbackState, boolean isPlaying,
            boolean isLoading, S.O_2 mediaMetadata, long seekBackIncrementMs, long seekForwardIncrementMs,
            long maxSeekToPreviousPositionMs, S.t0_2 currentTracks, S.r0_2 trackSelectionParameters) {
        this.playerError = playerError;
        this.mediaItemTransitionReason = mediaItemTransitionReason;
        this.sessionPositionInfo = sessionPositionInfo;
        this.oldPositionInfo = oldPositionInfo;
        this.newPositionInfo = newPositionInfo;
        this.discontinuityReason = discontinuityReason;
        this.playbackParameters = playbackParameters;
        this.repeatMode = repeatMode;
        this.shuffleModeEnabled = shuffleModeEnabled;
        this.videoSize = videoSize;
        this.timeline = timeline;
        this.timelineChangeReason = timelineChangeReason;
        this.playlistMetadata = playlistMetadata;
        this.volume = volume;
        this.unmuteVolume = unmuteVolume;
        this.audioAttributes = audioAttributes;
        this.audioSessionId = audioSessionId;
        this.cueGroup = cueGroup;
        this.deviceInfo = deviceInfo;
        this.deviceVolume = deviceVolume;
        this.deviceMuted = deviceMuted;
        this.playWhenReady = playWhenReady;
        this.playWhenReadyChangeReason = playWhenReadyChangeReason;
        this.playbackSuppressionReason = playbackSuppressionReason;
        this.playbackState = playbackState;
        this.isPlaying = isPlaying;
        this.isLoading = isLoading;
        this.mediaMetadata = mediaMetadata;
        this.seekBackIncrementMs = seekBackIncrementMs;
        this.seekForwardIncrementMs = seekForwardIncrementMs;
        this.maxSeekToPreviousPositionMs = maxSeekToPreviousPositionMs;
        this.currentTracks = currentTracks;
        this.trackSelectionParameters = trackSelectionParameters;
    }
}
