// Stand-in for media3's DefaultLoadControl: playback starts once the buffer reaches
// bufferForPlayback (after a rebuffer, bufferForPlaybackAfterRebuffer); loading runs below
// minBuffer, stops at maxBuffer and keeps its last choice in between.
package playback;

import app.dispatch.MediaPeriod;

import common.Timeline;

import source.MediaPeriodId;
import source.TrackGroupArray;

import trackselection.TrackSelection;

public class DefaultLoadControl {
    public final long minBufferUs;
    public final long maxBufferUs;
    public final long bufferForPlaybackUs;
    public final long bufferForPlaybackAfterRebufferUs;
    public final long backBufferDurationUs;
    private boolean loading;

    public DefaultLoadControl(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs) {
        this.minBufferUs = minBufferMs * 1000L;
        this.maxBufferUs = maxBufferMs * 1000L;
        this.bufferForPlaybackUs = bufferForPlaybackMs * 1000L;
        this.bufferForPlaybackAfterRebufferUs = bufferForPlaybackAfterRebufferMs * 1000L;
        this.backBufferDurationUs = 0;
    }

    /**
     * Uses buffered time as is; media3 scales it by playback speed first.
     */
    public boolean shouldStartPlayback(LoadingInfo loadingInfo) {
        long needed = loadingInfo.rebuffering ? bufferForPlaybackAfterRebufferUs : bufferForPlaybackUs;
        return loadingInfo.bufferedDurationUs >= needed;
    }

    /**
     * Ignores buffer size in bytes, which media3 also weighs here.
     */
    public synchronized boolean shouldContinueLoading(LoadingInfo loadingInfo) {
        if (loadingInfo.bufferedDurationUs < minBufferUs) {
            loading = true;
        } else if (loadingInfo.bufferedDurationUs >= maxBufferUs) {
            loading = false;
        }
        return loading;
    }

    public synchronized void onReleased(MediaPeriod mediaPeriod) {
        loading = false;
    }

    /**
     * Empty, while media3 sets its byte target from the tracks.
     */
    public void onTracksSelected(LoadingInfo loadingInfo, TrackGroupArray trackGroups, TrackSelection[] trackSelections) {
    }

    public synchronized void onPrepared(MediaPeriod mediaPeriod) {
        loading = false;
    }

    public synchronized void onStopped(MediaPeriod mediaPeriod) {
        loading = false;
    }

    public boolean shouldContinuePreloading(MediaPeriod mediaPeriod, Timeline timeline, MediaPeriodId mediaPeriodId, long positionUs) {
        return false;
    }
}
