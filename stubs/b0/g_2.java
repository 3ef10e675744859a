// Stand-in for media3's DefaultLoadControl as the session builds it (audio and video values alike).
package b0;

import java.util.Map;

public final class g_2 extends playback.DefaultLoadControl {
    public final v0.g_2 allocator;
    public final Map<String, Integer> targetBufferBytes;

    public g_2(v0.g_2 allocator, int minBufferAudioMs, int minBufferVideoMs, int maxBufferAudioMs, int maxBufferVideoMs,
            int bufferForPlaybackMs, int bufferForPlaybackAudioMs, int bufferForPlaybackAfterRebufferMs,
            int bufferForPlaybackAfterRebufferAudioMs, boolean prioritizeTimeOverSizeThresholds, Map<String, Integer> targetBufferBytes) {
        // This stub drops the audio thresholds and prioritizeTimeOverSizeThresholds, which
        // media3's DefaultLoadControl does use.
        super(minBufferVideoMs, maxBufferVideoMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs);
        this.allocator = allocator;
        this.targetBufferBytes = targetBufferBytes;
    }

    /** Asserts value >= min. */
    public static void k(int value, int min, String name, String minName) {
        o2.b_2.checkArgument(value >= min, name + " cannot be less than " + minName);
    }
}
