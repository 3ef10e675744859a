// Stand-in for a media3 HLS request that names the playlist it needs (L).
package h0;

import android.net.Uri;

public class m_2 {
    public final Uri L;

    public m_2(Uri l) {
        this.L = l;
    }
}
