// Stand-in for media3's MediaPlaylistBundle as the tracker's map holds it (the same bundle as b_2).
package i0;

import android.net.Uri;

public class c_2 extends b_2 {
    public c_2(PlaylistTracker l, Uri z) {
        super(l, z);
    }

    /** Loads the bundle's playlist from uri: now when forced or no load is pending, else on the pending load. */
    public static void b(c_2 bundle, Uri uri, boolean forceLoad) {
        if (forceLoad || !bundle.I) {
            bundle.I = false;
            bundle.b(uri);
        }
    }
}
