// Stand-in for media3's DefaultAnalyticsCollector: f holds the analytics listeners it tells.
// T makes event times for media periods (d tracks the reading one); W keeps the latest event of each flag.
package app.dispatch;

import android.os.SystemClock;

public class f_2 implements n0.n_2.BandwidthListener {
    public final V.ListenerSet<c0.b_2> f = new V.ListenerSet<>();
    /** Media period queue tracker; E is the reading period's id. */
    public final QueueTracker d = new QueueTracker();
    /** Latest event time by event flag. */
    public final android.util.SparseArray eventTimes = new android.util.SparseArray();
    /** Latest event by event flag. */
    public final android.util.SparseArray events = new android.util.SparseArray();

    /** The event time of the given period, now. */
    public c0.a_2 T(r0.C_2 mediaPeriodId) {
        c0.a_2 eventTime = eventTime();
        eventTime.d = mediaPeriodId;
        return eventTime;
    }

    /** Records the event under its flag. */
    public void W(c0.a_2 eventTime, int eventFlag, d_2 event) {
        eventTimes.put(eventFlag, eventTime);
        events.put(eventFlag, event);
    }

    /** The periods the player is playing and reading. */
    public static final class QueueTracker {
        public Object E;
    }

    public c0.a_2 eventTime() {
        return new c0.a_2(SystemClock.elapsedRealtime());
    }

    @Override
    public void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        for (c0.b_2 listener : f) {
            listener.h(eventTime(), elapsedMs, bytesTransferred, bitrateEstimate);
        }
    }
}
