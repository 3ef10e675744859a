// Stand-in for Firebase's CustomThreadFactory settings: c is the thread priority, d the StrictMode policy (or null).
package W2;

import android.os.StrictMode;

public class a_2 {
    public final int c;
    public final StrictMode.ThreadPolicy d;

    public a_2(int c, StrictMode.ThreadPolicy d) {
        this.c = c;
        this.d = d;
    }
}
