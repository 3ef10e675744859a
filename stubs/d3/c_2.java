// Stand-in for Crashlytics' event metadata: the session id, the timestamp in seconds and the event's keys.
package d3;

import java.util.Map;

public class c_2 {
    public final String a;
    public final long b;
    public final Map c;

    public c_2(String sessionId, long timestampSeconds, Map attributes) {
        this.a = sessionId;
        this.b = timestampSeconds;
        this.c = attributes;
    }
}
