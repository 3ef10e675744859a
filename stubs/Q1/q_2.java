// Stand-in for Google data transport's TransportRuntime: the single runtime and its uploader (d).
package Q1;

import java.util.ArrayList;
import java.util.List;

public final class q_2 {
    private static q_2 instance;

    public final Uploader d = new Uploader();

    /** getInstance. */
    public static synchronized q_2 a() {
        if (instance == null) {
            instance = new q_2();
        }
        return instance;
    }

    /** Uploads the events of a context; each request is kept in order. */
    public static final class Uploader {
        public final List<j_2> uploads = new ArrayList<>();
        public final List<Integer> attempts = new ArrayList<>();

        public synchronized void a(j_2 transportContext, int attemptNumber) {
            uploads.add(transportContext);
            attempts.add(attemptNumber);
        }
    }
}
