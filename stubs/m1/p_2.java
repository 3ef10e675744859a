// Stand-in for media3's MediaSessionCompat: wraps the platform media session (a).
package m1;

import android.media.session.MediaSession;

public class p_2 {
    public final MediaSession a;

    public p_2(MediaSession a) {
        this.a = a;
    }
}
