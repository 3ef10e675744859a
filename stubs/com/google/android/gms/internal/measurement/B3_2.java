// Stand-in for the measurement SDK behind FirebaseAnalytics: holds the session id and app instance id, runs handed actions in order on its own thread, keeps the errors it logs.
package com.google.android.gms.internal.measurement;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class B3_2 {
    public final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "measurement");
        thread.setDaemon(true);
        return thread;
    });
    public volatile Long sessionId = System.currentTimeMillis() / 1000;
    public volatile String appInstanceId = UUID.randomUUID().toString().replace("-", "");
    public final List<String> errors = new CopyOnWriteArrayList<>();

    public void c(Runnable action) {
        executor.execute(action);
    }
}
