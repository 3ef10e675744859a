// Stand-in for Crashlytics' custom-key disk write (kind 19): clears the pending mark and writes
// the marked keys.
package app.tasks;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class CallbackTask implements Runnable {
    public final int kind;
    public final app.player.PlayerHelper helper;
    public java.util.Map<String, String> written;

    public CallbackTask(int kind, app.player.PlayerHelper helper) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public void run() {
        ((AtomicReference) helper.second).set(null);
        AtomicMarkableReference reference = (AtomicMarkableReference) helper.first;
        synchronized (helper) {
            if (reference.isMarked()) {
                metadata.LatestRequest keys = (metadata.LatestRequest) reference.getReference();
                // Here the keys only go into written; Crashlytics serializes them to its keys file
                // on disk.
                written = new java.util.HashMap<>(keys.keys);
                reference.set(keys, false);
            }
        }
    }
}
