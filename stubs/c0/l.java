// Stand-in for media3's MediaMetricsListener: d is the platform PlaybackSession events are reported to.
package c0;

import android.media.metrics.PlaybackSession;

public class l {
    public final PlaybackSession d;

    public l(PlaybackSession d) {
        this.d = d;
    }
}
