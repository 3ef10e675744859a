// Stand-in for media3's RtspRequest: uri, method code, headers, body.
package n0;

import android.net.Uri;

public final class B_2 {
    public final Uri a;
    public final int b;
    public final o_2 c;
    public final String d;

    public B_2(Uri a, int b, o_2 c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
