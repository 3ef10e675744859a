// Stand-in for media3's SystemHandlerWrapper: a is the Handler, e posts to it.
package V;

import android.os.Handler;

public class L_2 {
    public final Handler a;

    public L_2(Handler a) {
        this.a = a;
    }

    public boolean e(Runnable runnable) {
        return a.post(runnable);
    }
}
