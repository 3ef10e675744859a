// Stand-in for media3's LoadControl: when to start playback and whether to keep loading.
package playback;

import app.dispatch.MediaPeriod;

import common.Timeline;

import source.MediaPeriodId;
import source.TrackGroupArray;

import trackselection.TrackSelection;

import upstream.PlaybackTracker;

public interface LoadControl {
    boolean shouldStartPlayback(LoadingInfo loadingInfo);

    boolean shouldContinueLoading(LoadingInfo loadingInfo);

    void onReleased(MediaPeriod mediaPeriod);

    void onTracksSelected(LoadingInfo loadingInfo, TrackGroupArray trackGroups, TrackSelection[] trackSelections);

    PlaybackTracker createPlaybackTracker(MediaPeriod mediaPeriod);

    void onPrepared(MediaPeriod mediaPeriod);

    long getBackBufferDurationUs(MediaPeriod mediaPeriod);

    boolean retainBackBuffer(MediaPeriod mediaPeriod);

    void onStopped(MediaPeriod mediaPeriod);

    boolean shouldContinuePreloading(MediaPeriod mediaPeriod, Timeline timeline, MediaPeriodId mediaPeriodId, long positionUs);
}
