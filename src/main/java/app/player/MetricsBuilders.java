/*
 * Thin static setters for Android platform builders: track-change event fields, new track-change
 * and playback-metrics builders, and picture-in-picture options. Each call changes the passed
 * builder in place and returns nothing, so callers apply them before build(). PlayerHelper reaches
 * the picture-in-picture ones only after checking SDK_INT >= 31.
 */
package app.player;

import android.app.PictureInPictureParams;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

/**
 * Abstract with only static members, so it is used without an instance.
 */
public abstract class MetricsBuilders {
    public static void applyChannelCount(TrackChangeEvent.Builder builder, int v) {
        builder.setChannelCount(v);
    }

    public static void applyCodecName(TrackChangeEvent.Builder builder, String v) {
        builder.setCodecName(v);
    }

    public static void applyBitrate(TrackChangeEvent.Builder builder, int v) {
        builder.setBitrate(v);
    }

    public static void applySampleMimeType(TrackChangeEvent.Builder builder, String v) {
        builder.setSampleMimeType(v);
    }

    public static void applyLanguageRegion(TrackChangeEvent.Builder builder, String v) {
        builder.setLanguageRegion(v);
    }

    public static void applyHeight(TrackChangeEvent.Builder builder, int v) {
        builder.setHeight(v);
    }

    /**
     * Marks the event as a track turned off; applyTrackStateAdded sets the matching on state.
     */
    public static void applyTrackStateRemoved(TrackChangeEvent.Builder builder) {
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
    }

    public static void applyWidth(TrackChangeEvent.Builder builder, int v) {
        builder.setWidth(v);
    }

    public static void applyVideoFrameRate(TrackChangeEvent.Builder builder, float v) {
        builder.setVideoFrameRate(v);
    }

    public static void applyTrackStateAdded(TrackChangeEvent.Builder builder) {
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
    }

    public static void applyTrackChangeReason(TrackChangeEvent.Builder builder, int v) {
        builder.setTrackChangeReason(v);
    }

    public static void applyContainerMimeType(TrackChangeEvent.Builder builder, String v) {
        builder.setContainerMimeType(v);
    }

    public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    /**
     * The int goes straight to the TrackChangeEvent.Builder constructor as its track type.
     */
    public static TrackChangeEvent.Builder newTrackChangeEventBuilder(int i) {
        return new TrackChangeEvent.Builder(i);
    }

    /**
     * Always turns seamless resize off; there is no setter here to turn it on.
     */
    public static void disableSeamlessResize(PictureInPictureParams.Builder builder) {
        builder.setSeamlessResizeEnabled(false);
    }

    public static void setAutoEnter(PictureInPictureParams.Builder builder, boolean v) {
        builder.setAutoEnterEnabled(v);
    }
}
