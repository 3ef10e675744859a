// Stand-in for media3's NetworkTypeObserver receiver: kind 0 (b the observer) re-reads the network type on the observer's executor for each broadcast.
package V;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.tasks.DispatchRunnable;

public class x_2 extends BroadcastReceiver {
    public final int a;
    public final Object b;

    public x_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ((y_2) b).a.execute(new DispatchRunnable(10, this, context));
    }
}
