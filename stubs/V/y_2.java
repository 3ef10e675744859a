// Stand-in for media3's NetworkTypeObserver: watches connectivity broadcasts on its executor (a) and keeps the network type code (b).
package V;

import android.content.Context;

import app.tasks.DispatchRunnable;

import java.util.concurrent.Executor;

public class y_2 {
    private static y_2 instance;

    public final Executor a;
    private int networkType;

    /** The one observer, created on first use. */
    public static synchronized y_2 a(Context context) {
        if (instance == null) {
            instance = new y_2(context);
        }
        return instance;
    }

    /** Registers for connectivity broadcasts on the main thread; each one re-reads the type. */
    public y_2(Context context) {
        this.a = context.getMainExecutor();
        a.execute(new DispatchRunnable(9, this, context));
    }

    /** The current network type code (0 while unknown). */
    public synchronized int b() {
        return networkType;
    }

    public synchronized void d(int type) {
        networkType = type;
    }
}
