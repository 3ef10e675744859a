// Stand-in for Crashlytics' uncaught-exception handler: e is set while it handles a crash.
package b3;

import java.util.concurrent.atomic.AtomicBoolean;

public class z_2 {
    public final AtomicBoolean e = new AtomicBoolean();
}
