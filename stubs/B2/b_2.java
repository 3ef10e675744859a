// Stand-in for media3's AudioManagerCompat statics (B2.b_2): b is the AudioManager once looked up.
// Under the same name, c is Play services' Tasks.await.
package B2;

import android.media.AudioManager;

public class b_2 {
    public static AudioManager b;

    /** Play services' Tasks.await: waits for the task, then gives its result or throws its failure. */
    public static Object c(E2.j_2 task) throws java.util.concurrent.ExecutionException, InterruptedException {
        synchronized (task) {
            while (!task.complete) {
                task.wait(10);
            }
            if (task.exception != null) {
                throw new java.util.concurrent.ExecutionException(task.exception);
            }
            return task.result;
        }
    }
}
