// Stand-in for media3's AnalyticsListener.EventTime: when an event happened (elapsed realtime ms).
package c0;

public final class a_2 {
    public final long a;
    /** The media period the event belongs to, or null. */
    public r0.C_2 d;

    public a_2(long realtimeMs) {
        this.a = realtimeMs;
    }
}
