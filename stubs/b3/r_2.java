// Stand-in for Crashlytics' controller: keeps the user metadata, custom and internal keys, the open session and the event writer.
package b3;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class r_2 {
    public final i.q0_2 d;
    public final h3.d_2 m;
    public z_2 n;
    /** The settings provider (a P1.s) once set; null before. */
    public Object o;
    /** The id of the open session; null while none is open. */
    public String sessionId;
    public final Map<String, String> customKeys = new HashMap<>();
    public final Map<String, String> internalKeys = new HashMap<>();

    public r_2(i.q0_2 d, h3.d_2 m) {
        this.d = d;
        this.m = m;
    }

    /** Sets a custom key to the value's text. */
    public void c(String key, Boolean value) {
        synchronized (customKeys) {
            customKeys.put(key, String.valueOf(value));
        }
    }

    /** Sets an internal key. */
    public void k(String key, String value) {
        synchronized (internalKeys) {
            internalKeys.put(key, value);
        }
    }

    /** The open session's id, or null. */
    public String g() {
        return sessionId;
    }

    /**
     * Writes a fatal event for the throwable in the open session with the current custom keys;
     * without an open session nothing is written.
     */
    public void i(P1.s settings, Thread thread, Throwable throwable, boolean onDemand) {
        String session = g();
        if (session == null) {
            Log.w("FirebaseCrashlytics", "Tried to write a fatal exception while no session was open.", null);
            return;
        }
        Map keys;
        synchronized (customKeys) {
            keys = new HashMap<>(customKeys);
        }
        m.j(throwable, thread, "crash", new d3.c_2(session, System.currentTimeMillis() / 1000, keys), onDemand);
    }
}
