// Stand-in for media3's BandwidthMeter.EventListener.EventDispatcher (kind 11): hands each
// bandwidth sample to the listeners added with their handlers. Built with kind 0 or
// (cSeq, userAgent, session) it is media3's RtspHeaders.Builder.
package n0;

import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

public class n_2 {
    /** Receives bandwidth samples. */
    public interface BandwidthListener {
        void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate);
    }

    public final int kind;
    private final CopyOnWriteArrayList<Object[]> listeners = new CopyOnWriteArrayList<>();

    public n_2(int kind) {
        this.kind = kind;
    }

    /** As RtspHeaders.Builder (kind 0): header name to its values, in insertion order. */
    public final java.util.LinkedHashMap<String, java.util.ArrayList<String>> headers = new java.util.LinkedHashMap<>();

    /** RtspHeaders.Builder for a message: User-Agent when given, CSeq, and Session when given. */
    public n_2(int cSeq, String userAgent, String session) {
        this(0);
        if (userAgent != null) {
            add("User-Agent", userAgent);
        }
        add("CSeq", String.valueOf(cSeq));
        if (session != null) {
            add("Session", session);
        }
    }

    /** Adds one header value under its canonical name. */
    public n_2 add(String name, String value) {
        headers.computeIfAbsent(o_2.a(name.trim()), key -> new java.util.ArrayList<>()).add(value.trim());
        return this;
    }

    /** Adds each "Name: value" line; a line without a colon is skipped. */
    public n_2 p(java.util.List lines) {
        for (Object line : lines) {
            String text = (String) line;
            int colon = text.indexOf(':');
            if (colon > 0) {
                add(text.substring(0, colon), text.substring(colon + 1));
            }
        }
        return this;
    }

    public void a(Handler handler, BandwidthListener listener) {
        listeners.add(new Object[] {handler, listener});
    }

    /** Posts one sample to every listener. */
    public void r(long bytesTransferred, int elapsedMs, long bitrateEstimate) {
        for (Object[] entry : listeners) {
            BandwidthListener listener = (BandwidthListener) entry[1];
            ((Handler) entry[0]).post(() -> listener.onBandwidthSample(elapsedMs, bytesTransferred, bitrateEstimate));
        }
    }
}
