// Stand-in for media3's DefaultHlsPlaylistTracker: the media playlist bundles by uri (C) and the primary
// media playlist (Q).
package i0;

import android.net.Uri;

import java.util.HashMap;

public class PlaylistTracker {
    public final HashMap<Uri, c_2> C = new HashMap<>();
    public Uri Q;
}
