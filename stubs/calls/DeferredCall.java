// Stand-in for Firebase Analytics' id calls: mode 0 reads the app instance id, mode 1 the session id, in turn on the SDK's thread.
package calls;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class DeferredCall implements Callable<Object> {
    private final FirebaseAnalytics analytics;
    private final int mode;

    public DeferredCall(FirebaseAnalytics analytics, int mode) {
        this.analytics = analytics;
        this.mode = mode;
    }

    @Override
    public Object call() throws Exception {
        return analytics.a.executor.submit(() -> mode == 1 ? analytics.a.sessionId : analytics.a.appInstanceId).get();
    }
}
