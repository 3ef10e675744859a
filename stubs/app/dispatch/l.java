// Stand-in for media3's MediaMetricsListener as this package names it; c0.l carries it (d the platform session).
package app.dispatch;

import android.media.metrics.PlaybackSession;

public class l extends c0.l {
    public l(PlaybackSession d) {
        super(d);
    }
}
