// Stand-in for media3 session's listener on a result future (mode 0): hands the future's value to the player request.
package concurrent;

import com.google.common.util.concurrent.Futures;

import java.util.concurrent.Future;

import session.PlayerRequest;

public final class CrashlyticsTask implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;

    public CrashlyticsTask(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        ((PlayerRequest) second).onResult(Futures.getUnchecked((Future<?>) first));
    }
}
