// Stand-in for Crashlytics' CrashlyticsWorkers: b is the disk-write worker that runs its tasks one at a time, in order.
package c3;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class c_2 {
    /** A worker running submitted tasks in order on its own daemon thread. */
    public static class Worker {
        private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "Crashlytics Disk Write");
            thread.setDaemon(true);
            return thread;
        });

        public void a(Runnable task) {
            executor.execute(task);
        }
    }

    public final Worker b = new Worker();
}
