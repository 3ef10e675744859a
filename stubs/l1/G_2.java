// Stand-in for media3's MediaSessionLegacyStub: the platform-session side of a media session (h the session),
// with its player (t), player listener (u) and last player info (s).
package l1;

import android.media.session.PlaybackState;

public class G_2 {
    public final Z_2 h;
    public C0_2 t;
    public E_2 u;
    public A0_2 s;

    public G_2(Z_2 h) {
        this.h = h;
    }

    /** Sets the platform session's playback state. */
    public void g(PlaybackState state) {
        ((m1.p_2) h.o.A).a.setPlaybackState(state);
    }
}
