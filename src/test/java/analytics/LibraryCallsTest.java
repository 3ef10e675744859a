/*
 * Checks the analytics task, the result task's modes and MultiCallback's fallback for a task that
 * failed with no exception. The run helper picks ResultTask when no holder is given and
 * AnalyticsTask otherwise, runs it at once and returns the resolver's task, so each assertion
 * reads that task's result or exception directly.
 */
package analytics;

import static org.junit.Assert.*;

import channels.MethodChannelResult;
import com.google.android.gms.internal.measurement.B3_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;
import java.util.HashMap;
import java.util.Map;
import kotlin.UninitializedPropertyAccessException;
import org.junit.Test;
import results.Failure;
import tasks.EmbedResolver;
import tasks.EmbedTask;

public class LibraryCallsTest {
    /**
     * The same mode number selects different actions in the two task types, so mode 0 here means
     * one thing with a holder and another without.
     */
    static EmbedTask run(int mode, AnalyticsHolder h) {
        EmbedResolver r = new EmbedResolver();
        (h == null ? new ResultTask(mode, r) : new AnalyticsTask(r, h, mode)).run();
        return r.task;
    }

    @Test
    public void analyticsTaskIdsAndReset() {
        B3_2 sdk = new B3_2();
        AnalyticsHolder h = new AnalyticsHolder(new FirebaseAnalytics(sdk));
        // Modes 0 and 1 return the stub SDK's session id and app instance id; once mode 2 has
        // succeeded, both reads come back null.
        assertEquals(sdk.sessionId, run(0, h).getResult());
        assertEquals(sdk.appInstanceId, run(1, h).getResult());
        assertTrue(run(2, h).isSuccessful());
        assertNull(run(0, h).getResult());
        assertNull(run(1, h).getResult());
        // A holder built with null fails every mode with UninitializedPropertyAccessException
        // instead of answering null.
        for (int mode = 0; mode < 3; mode++)
            assertTrue(run(mode, new AnalyticsHolder(null)).getException() instanceof UninitializedPropertyAccessException);
    }

    @Test
    public void resultTaskModes() {
        assertEquals(new HashMap<>(), run(0, null).getResult());
        for (int mode : new int[] {1, 3, 4}) assertTrue(run(mode, null).isSuccessful());
        int[] ran = {0};
        // The counter shows that mode 2 invokes the registered plugin's callback exactly once.
        FlutterFirebasePluginRegistry.registerPlugin("test", () -> ran[0]++);
        assertTrue(run(2, null).isSuccessful());
        assertEquals(1, ran[0]);
        // A token is set first so that mode 9 can be seen clearing it.
        FirebaseMessaging.d().token = "t";
        assertTrue(run(9, null).isSuccessful());
        assertNull(FirebaseMessaging.d().token);
    }

    @Test
    public void failedTasksWithoutExceptionUseFallbackMessage() {
        Object[] got = new Object[3];
        // Kind 16 sends the failure to the channel's error callback: code firebase_messaging, a
        // null message and a details map holding the unknown-error text.
        new MultiCallback(16, new messaging.MessageOwner(), new MethodChannelResult() {
            public void c(Object v) {}
            public void b(String code, String message, Object details) {
                got[0] = code; got[1] = message; got[2] = details;
            }
            public void a() {}
        }).onComplete(new EmbedTask());
        assertEquals("firebase_messaging", got[0]);
        assertNull(got[1]);
        assertEquals(Map.of("code", "unknown", "message", "An unknown error has occurred."), got[2]);

        Object[] result = new Object[1];
        // Kind 0 turns the same bare task into a Failure that wraps a PluginException carrying the
        // fallback message.
        new MultiCallback(0, new AnalyticsHolder(null), (PendingResult) r -> result[0] = r).onComplete(new EmbedTask());
        PluginException e = (PluginException) ((Failure) result[0]).exception;
        assertEquals("firebase_analytics", e.code);
        assertEquals("An unknown error has occurred.", e.getMessage());

        // Equality and hashCode depend on both the event name and the parameter map.
        AnalyticsEvent a = new AnalyticsEvent("view", Map.of("k", 1));
        assertEquals(a, new AnalyticsEvent("view", Map.of("k", 1)));
        assertEquals(a.hashCode(), new AnalyticsEvent("view", Map.of("k", 1)).hashCode());
        assertNotEquals(a, new AnalyticsEvent("view", Map.of("k", 2)));
        assertNotEquals(a, new AnalyticsEvent("tap", Map.of("k", 1)));
    }
}
