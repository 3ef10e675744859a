// Stand-in for Crashlytics' worker executors: diskWriter runs the disk writes in order.
package workers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Workers {
    public final ExecutorService diskWriter = Executors.newSingleThreadExecutor();
}
