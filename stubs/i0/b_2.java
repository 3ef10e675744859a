// Stand-in for media3's DefaultHlsPlaylistTracker.MediaPlaylistBundle: one media playlist (z) of the tracker
// (L); I while a delayed load is pending; K lets it load when it is not the primary playlist.
package i0;

import android.net.Uri;

import java.util.ArrayList;

public class b_2 {
    public final PlaylistTracker L;
    public final Uri z;
    public boolean I;
    public boolean K;
    /** Uris this bundle loaded the playlist from, in order. */
    public final ArrayList<Uri> loads = new ArrayList<>();

    public b_2(PlaylistTracker l, Uri z) {
        this.L = l;
        this.z = z;
    }

    /** Loads the playlist from uri now. */
    public void b(Uri uri) {
        loads.add(uri);
    }
}
