/*
 * One Runnable that does one of three periodic jobs chosen by mode, each reposting itself on
 * session.mainHandler until the session is released. Mode 0 requests a frame copy for
 * AmbientColorListener every second. Mode 1 runs every second as a watchdog: before the first
 * frame it counts time and, after 8 s, reports why no picture appeared; after the first frame it
 * requests copies for BlackFrameListener. Any other mode sends a "progress" event every
 * config.progressIntervalMs and, when DEBUG is set, logs a summary. All modes read and write
 * shared session fields that the analytics listener also updates, such as firstFrameRendered and
 * bandwidthEstimate.
 */
package app.player;

import S.k0_2;
import S.s0_2;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.SystemClock;
import android.view.PixelCopy;
import android.view.Surface;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class PlaybackPoller implements Runnable {

    // Marker for an unknown time.
    private static final long TIME_UNSET = -9223372036854775807L;

    /**
     * 0 is ambient sampling, 1 is the watchdog, and any other value is progress reporting.
     */
    public final int mode;

    public final PlayerSession session;

    public PlaybackPoller(PlayerSession session, int mode) {
        this.mode = mode;
        this.session = session;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // Ambient color sampling, once a second.
                PlayerSession playerSession = this.session;
                // A session with ambientEnabled off is not reposted here, so sampling stops until the
                // runnable is posted again.
                if (!playerSession.released && playerSession.ambientEnabled) {
                    SurfaceView surfaceView = playerSession.surfaceView;
                    Handler handler = playerSession.mainHandler;
                    // A copy is requested only after the first frame has been rendered and
                    // player.e0() is true.
                    if (surfaceView != null && playerSession.firstFrameRendered && playerSession.player.e0()) {
                        Surface surface = surfaceView.getHolder().getSurface();
                        if (surface != null && surface.isValid()) {
                            try {
                                PixelCopy.request(surfaceView, (Bitmap) playerSession.ambientBitmap.getValue(), new AmbientColorListener(playerSession), handler);
                            } catch (IllegalArgumentException e) {
                                // The surface can become unusable between the check and the copy.
                            }
                        }
                    }
                    // The repost happens even when no copy was requested, so sampling resumes once
                    // the conditions hold again.
                    handler.postDelayed(this, 1000L);
                }
                return;
            }
            case 1: {
                // Watchdog for sources that never show a picture.
                PlayerSession playerSession = this.session;
                if (!playerSession.released) {
                    // The repost comes before every check, so the watchdog keeps ticking through
                    // each early exit until release.
                    playerSession.mainHandler.postDelayed(this, 1000L);
                    Map sourceConfig = playerSession.sourceConfig;
                    if (sourceConfig != null && !playerSession.noPictureReported && !playerSession.loadControl.paused && playerSession.player.e0()) {
                        if (!playerSession.firstFrameRendered) {
                            // The counter grows by 1000 on each tick that passes the checks above,
                            // so the eighth such tick reaches 8000 and triggers the report.
                            if ((playerSession.noFirstFrameMs += 1000L) >= 8000L) {
                                Iterable groups = playerSession.player.A0().a;
                                ArrayList videoGroups = new ArrayList<>();
                                for (Object group : groups) {
                                    if (((s0_2) group).b.c == 2) {
                                        videoGroups.add(group);
                                    }
                                }
                                // The reason is chosen in steps: no group with b.c equal to 2
                                // gives "noVideo"; a matching group with any 4 in its d array
                                // gives "noFrames"; otherwise the reason is "videoUnsupported".
                                String reason;
                                if (videoGroups.isEmpty()) {
                                    reason = "noVideo";
                                } else {
                                    reason = "videoUnsupported";
                                    // The labelled break stops the search at the first 4 found,
                                    // across all groups.
                                    search:
                                    for (Object group : videoGroups) {
                                        int[] support = ((s0_2) group).d;
                                        for (int i = 0; i < support.length; i++) {
                                            if (support[i] == 4) {
                                                reason = "noFrames";
                                                break search;
                                            }
                                        }
                                    }
                                }
                                PlayerSession.reportNoPicture(playerSession, reason);
                            }
                        } else if (sourceConfig.get("widevineLicenseUri") == null) {
                            SurfaceView surfaceView = playerSession.surfaceView;
                            if (surfaceView != null) {
                                Surface surface = surfaceView.getHolder().getSurface();
                                if (surface != null && surface.isValid()) {
                                    try {
                                        Bitmap bitmap = (Bitmap) playerSession.blackFrameBitmap.getValue();
                                        // The config map passed here lets BlackFrameListener
                                        // ignore the result if the source has changed before the
                                        // copy completes.
                                        PixelCopy.request(surfaceView, bitmap, new BlackFrameListener(playerSession, sourceConfig), playerSession.mainHandler);
                                    } catch (IllegalArgumentException e) {
                                        // The surface can become unusable between the check and the copy.
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            default: {
                // Progress reporting.
                PlayerSession playerSession = this.session;
                if (!playerSession.released) {
                    b0.D_2 player = playerSession.player;
                    // When o() returns 1, the progress event is skipped, but the debug log and the
                    // repost below still run.
                    if (player.o() != 1) {
                        // For example, with p0() at 12000, x0() at 5000 and a threshold of 6000,
                        // the 7000 ms ahead lifts the cap. applyQualityHint then runs once,
                        // because the flag is now false.
                        if (playerSession.startCapEnabled && player.o() == 3 && player.p0() - player.x0() >= playerSession.config.liveStartCapLiftBufferMs) {
                            playerSession.startCapEnabled = false;
                            playerSession.applyQualityHint();
                        }
                        k0_2 window = playerSession.getCurrentWindow();
                        boolean isSeekable;
                        boolean isDynamic;
                        boolean isLive;
                        long windowMs;
                        long defaultPositionMs;
                        // Without a current window, every flag is false and both times stay
                        // TIME_UNSET, so they are sent as null.
                        if (window != null) {
                            windowMs = V.Q_2.i0(window.m);
                            defaultPositionMs = V.Q_2.i0(window.l);
                            isLive = window.a();
                            isDynamic = window.i;
                            isSeekable = window.h;
                        } else {
                            isSeekable = false;
                            isDynamic = false;
                            isLive = false;
                            windowMs = TIME_UNSET;
                            defaultPositionMs = TIME_UNSET;
                        }
                        long positionMs = player.x0();
                        Pair positionPair = new Pair("positionMs", Long.valueOf(positionMs));
                        long bufferedMs = player.p0() - positionMs;
                        // Buffered time is clamped at zero: p0() of 4000 with a position of 4500
                        // reports 0, not −500.
                        Pair bufferedPair = new Pair("bufferedMs", Long.valueOf(bufferedMs < 0L ? 0L : bufferedMs));
                        Pair windowPair = new Pair("windowMs", windowMs == TIME_UNSET ? null : Long.valueOf(windowMs));
                        long liveOffsetMs = player.Q();
                        Pair liveOffsetPair = new Pair("liveOffsetMs", liveOffsetMs == TIME_UNSET ? null : Long.valueOf(liveOffsetMs));
                        Pair defaultPositionPair = new Pair("defaultPositionMs", defaultPositionMs == TIME_UNSET ? null : Long.valueOf(defaultPositionMs));
                        Pair isLivePair = new Pair("isLive", Boolean.valueOf(isLive));
                        Pair isDynamicPair = new Pair("isDynamic", Boolean.valueOf(isDynamic));
                        Pair isSeekablePair = new Pair("isSeekable", Boolean.valueOf(isSeekable));
                        Pair speedPair = new Pair("speed", Double.valueOf((double) player.E0().a));
                        Pair bandwidthPair = new Pair("bandwidthBps", Long.valueOf(playerSession.bandwidthEstimate));
                        Pair droppedFramesPair = new Pair("droppedFrames", Long.valueOf(playerSession.droppedFrames));
                        Pair httpStackPair = new Pair("httpStack", playerSession.sourceType);
                        Pair startCappedPair = new Pair("startCapped", Boolean.valueOf(playerSession.startCapEnabled));
                        Pair continuityPair = new Pair("continuity", Boolean.valueOf(playerSession.liveOffsetPinned));
                        long liveTargetUs = playerSession.liveSpeedControl.h;
                        // Divided by 1000 with truncation, so 3,500,999 becomes 3500.
                        Pair liveTargetPair = new Pair("liveTargetMs", liveTargetUs == TIME_UNSET ? null : Long.valueOf(liveTargetUs / 1000));
                        Long clockOffsetMs;
                        // The offset is computed only when y0.b_2.d() is true, and is null
                        // otherwise. The two values are read together inside the synchronized
                        // block, added to elapsedRealtime and subtracted from
                        // System.currentTimeMillis().
                        if (!y0.b_2.d()) {
                            clockOffsetMs = null;
                        } else {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            long elapsedRealtimeOffset;
                            synchronized (y0.b_2.b) {
                                elapsedRealtimeOffset = y0.b_2.c ? y0.b_2.d : TIME_UNSET;
                            }
                            clockOffsetMs = System.currentTimeMillis() - (elapsedRealtimeOffset + elapsedRealtime);
                        }
                        Pair clockOffsetPair = new Pair("clockOffsetMs", clockOffsetMs);
                        // The map has sixteen keys, and entries whose value is null are still
                        // included.
                        playerSession.sendEvent("progress", MapsKt.mapOf(positionPair, bufferedPair, windowPair, liveOffsetPair, defaultPositionPair, isLivePair, isDynamicPair, isSeekablePair, speedPair, bandwidthPair, droppedFramesPair, httpStackPair, startCappedPair, continuityPair, liveTargetPair, clockOffsetPair));
                    }
                    // Logs a summary about once a second.
                    if (playerSession.DEBUG && ++playerSession.ticksSinceLog * playerSession.config.progressIntervalMs >= 1000L) {
                        playerSession.ticksSinceLog = 0;
                        boolean playing = playerSession.player.j();
                        int state = playerSession.player.o();
                        long buffered = playerSession.player.p0() - playerSession.player.x0();
                        long bufferedMs = buffered < 0L ? 0L : buffered;
                        long estimate = playerSession.bandwidthEstimate;
                        long liveOffset = playerSession.player.Q();
                        Long offsetMs = liveOffset == TIME_UNSET ? null : Long.valueOf(liveOffset);
                        k0_2 window = playerSession.getCurrentWindow();
                        Long behindMs = null;
                        if (window != null) {
                            long defaultPositionMs = V.Q_2.i0(window.l);
                            if (defaultPositionMs != TIME_UNSET) {
                                // A positive value means playback sits behind the window's default
                                // position by that many ms.
                                behindMs = defaultPositionMs - playerSession.player.x0();
                            }
                        }
                        long liveTargetUs = playerSession.liveSpeedControl.h;
                        Long targetMs = liveTargetUs == TIME_UNSET ? null : Long.valueOf(liveTargetUs / 1000);
                        playerSession.log("tick play=" + playing + " state=" + state + " buf=" + bufferedMs + " est=" + estimate + " offset=" + offsetMs
                                + " behind=" + behindMs + " target=" + targetMs);
                    }
                    // The repost uses the current config value, so a changed progressIntervalMs
                    // takes effect from the next tick.
                    playerSession.mainHandler.postDelayed(this, playerSession.config.progressIntervalMs);
                }
                return;
            }
        }
    }
}
