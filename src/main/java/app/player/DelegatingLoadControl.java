/*
 * Wraps a DefaultLoadControl and forwards every LoadControl call to it, except three: the
 * start-of-playback and continue-loading decisions use two fixed buffer thresholds and the paused
 * flag, and back-buffer retention is turned off. The paused flag is read on each decision, so
 * changing it alters the very next answer without rebuilding the wrapper.
 */
package app.player;

import alloc.ChunkSourceImpl;

import app.dispatch.MediaPeriod;

import common.Timeline;

import kotlin.jvm.internal.Intrinsics;

import playback.DefaultLoadControl;
import playback.LoadControl;
import playback.LoadingInfo;

import source.MediaPeriodId;
import source.TrackGroupArray;

import trackselection.TrackSelection;

import upstream.PlaybackTracker;

public final class DelegatingLoadControl implements LoadControl {
    public final DefaultLoadControl delegate;
    public final long fastStartBufferMs;
    public final long maxStartBufferMs;
    /**
     * Volatile, so a write from one thread is seen by the next decision made on another. While
     * set, start checks go to the delegate and loading stops at the fast-start threshold.
     */
    public volatile boolean paused;

    public DelegatingLoadControl(DefaultLoadControl delegate, long fastStartBufferMs, long maxStartBufferMs) {
        this.delegate = delegate;
        this.fastStartBufferMs = fastStartBufferMs;
        this.maxStartBufferMs = maxStartBufferMs;
    }

    @Override
    public boolean shouldStartPlayback(LoadingInfo loadingInfo) {
        // The custom start rule applies only when not paused, not rebuffering and a last-rebuffer
        // time is known; every other case falls through to the delegate.
        if (!this.paused && !loadingInfo.rebuffering) {
            long lastRebufferRealtimeMs = loadingInfo.lastRebufferRealtimeMs;
            // Long.MIN_VALUE + 1 marks an unset time.
            if (lastRebufferRealtimeMs != PlayerSession.TIME_UNSET) {
                // The bar is the smaller of maxStartBufferMs converted to microseconds and half of
                // lastRebufferRealtimeMs as given. With maxStartBufferMs 2000 and
                // lastRebufferRealtimeMs 1000000 it is min(2000000, 500000) = 500000.
                long minBuffer = Math.min(this.maxStartBufferMs * 1000, lastRebufferRealtimeMs / 2);
                return loadingInfo.bufferedDurationUs >= minBuffer;
            }
        }
        return this.delegate.shouldStartPlayback(loadingInfo);
    }

    @Override
    public boolean shouldContinueLoading(LoadingInfo loadingInfo) {
        if (this.paused) {
            // While paused, loading continues only until the buffer reaches fastStartBufferMs in
            // microseconds; 1500 ms stops loading once 1500000 µs are buffered.
            return loadingInfo.bufferedDurationUs < this.fastStartBufferMs * 1000;
        }
        return this.delegate.shouldContinueLoading(loadingInfo);
    }

    @Override
    public void onReleased(MediaPeriod mediaPeriod) {
        this.delegate.onReleased(mediaPeriod);
    }

    @Override
    public void onTracksSelected(LoadingInfo loadingInfo, TrackGroupArray trackGroups, TrackSelection[] trackSelections) {
        Intrinsics.checkNotNullParameter(trackGroups, "trackGroups");
        Intrinsics.checkNotNullParameter(trackSelections, "trackSelections");
        this.delegate.onTracksSelected(loadingInfo, trackGroups, trackSelections);
    }

    @Override
    public PlaybackTracker createPlaybackTracker(MediaPeriod mediaPeriod) {
        DefaultLoadControl delegate = this.delegate;
        return new ChunkSourceImpl(delegate, mediaPeriod);
    }

    @Override
    public void onPrepared(MediaPeriod mediaPeriod) {
        this.delegate.onPrepared(mediaPeriod);
    }

    @Override
    public long getBackBufferDurationUs(MediaPeriod mediaPeriod) {
        // Reads the delegate's configured field directly, whichever period asks.
        return this.delegate.backBufferDurationUs;
    }

    @Override
    public boolean retainBackBuffer(MediaPeriod mediaPeriod) {
        // Back buffer is never retained for any period, whatever the delegate is configured with.
        return false;
    }

    @Override
    public void onStopped(MediaPeriod mediaPeriod) {
        this.delegate.onStopped(mediaPeriod);
    }

    @Override
    public boolean shouldContinuePreloading(MediaPeriod mediaPeriod, Timeline timeline, MediaPeriodId mediaPeriodId, long positionUs) {
        Intrinsics.checkNotNullParameter(timeline, "timeline");
        Intrinsics.checkNotNullParameter(mediaPeriodId, "mediaPeriodId");
        return this.delegate.shouldContinuePreloading(mediaPeriod, timeline, mediaPeriodId, positionUs);
    }
}
