// Stand-in for media3's RtspClient keep-alive: sends OPTIONS every interval once started (B).
package n0;

import android.os.Handler;
import android.os.Looper;

import com.google.common.collect.ImmutableMap;

public final class l implements Runnable {
    public final m_2 client;
    public final long intervalMs;
    /** Handler it posts itself on. */
    public final Handler z;
    /** Whether it has been started. */
    public boolean B;

    public l(m_2 client, long intervalMs) {
        this.client = client;
        this.intervalMs = intervalMs;
        Looper looper = Looper.myLooper();
        this.z = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    @Override
    public void run() {
        client.F.y(client.F.j(4, client.J, ImmutableMap.of(), client.G));
        z.postDelayed(this, intervalMs);
    }
}
