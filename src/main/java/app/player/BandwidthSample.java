package app.player;

/**
 * Immutable record of one measurement, holding when it ended, the bytes moved and the time taken.
 * Its bitrate is computed once, so 500 bytes in 1 ms gives 4,000,000.
 */
public final class BandwidthSample {

    public final long timeMs;

    public final long bytes;

    public final long durationMs;

    // Bits per second over the sample.
    public final double bitrate;

    public BandwidthSample(long timeMs, long bytes, long durationMs) {
        this.timeMs = timeMs;
        this.bytes = bytes;
        this.durationMs = durationMs;
        this.bitrate = (bytes * 8000.0d) / durationMs;
    }
}
