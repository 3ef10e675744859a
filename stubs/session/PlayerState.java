// Stand-in for media3 session's per-session state: the session (weakly held), its track group ids, the output surface.
package session;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import media.TrackInfo;

public final class PlayerState {
    public final WeakReference<PlayerCore> playerRef;
    public final Selection selection = new Selection();
    public SurfaceHolder surface;

    public PlayerState(PlayerCore playerCore) {
        this.playerRef = new WeakReference<>(playerCore);
    }

    /** The session's track groups by id. */
    public static final class Selection {
        public final Map<Object, TrackInfo> trackMap = new HashMap<>();
    }
}
