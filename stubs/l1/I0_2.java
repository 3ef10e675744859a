// Stand-in for media3's SessionResult: a result code (a) and extras (b).
package l1;

import android.os.Bundle;

public class I0_2 {
    public final int a;
    public final Bundle b;

    public I0_2(int a) {
        this.a = a;
        this.b = Bundle.EMPTY;
    }
}
