// Stand-in for Firebase Analytics' FirebaseAnalytics: wraps the measurement SDK (a); b() is its own executor that the id calls run on.
package com.google.firebase.analytics;

import com.google.android.gms.internal.measurement.B3_2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FirebaseAnalytics {
    public final B3_2 a;
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "analytics");
        thread.setDaemon(true);
        return thread;
    });

    public FirebaseAnalytics(B3_2 sdk) {
        this.a = sdk;
    }

    public Executor b() {
        return executor;
    }
}
