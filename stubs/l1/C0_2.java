// Stand-in for media3's PlayerWrapper: the session's view of its player (z): the state it reports, the
// commands it allows (v) and the forwarding listeners it added to the player (A).
package l1;

import android.media.session.PlaybackState;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class C0_2 {
    public final b0.D_2 z;
    /** Controller listener to the forwarding listener added for it. */
    public final HashMap A = new HashMap();
    public final Set<Integer> availableCommands = new HashSet<>();
    public S.V_2 playerError;
    public H0_2 sessionPosition = new H0_2(0);
    public S.b0_2 positionInfo = new S.b0_2();
    public S.W_2 playbackParameters = new S.W_2(1.0F);
    public int repeatMode;
    public boolean shuffleModeEnabled;
    public S.l0_2 timeline = S.l0_2.EMPTY;
    public S.O_2 playlistMetadata = S.O_2.M;
    public float volume = 1.0F;
    public S.d_2 audioAttributes = S.d_2.i;
    public S.n_2 deviceInfo = new S.n_2();
    public boolean playWhenReady;
    public int playbackSuppressionReason;
    public int playbackState = 1;
    public boolean playing;
    public boolean loading;
    public S.O_2 mediaMetadata = S.O_2.M;
    public S.t0_2 tracks = S.t0_2.b;

    public C0_2(b0.D_2 z) {
        this.z = z;
    }

    /** Checks that the call is on the player's application thread. */
    public void j0() {
        z.h1();
    }

    /** Whether the command is available. */
    public boolean v(int command) {
        return availableCommands.contains(command);
    }

    public S.V_2 Z() {
        return playerError;
    }

    public H0_2 A() {
        return sessionPosition;
    }

    public S.b0_2 t() {
        return positionInfo;
    }

    public S.W_2 Y() {
        return playbackParameters;
    }

    public int b0() {
        return repeatMode;
    }

    public boolean D() {
        return shuffleModeEnabled;
    }

    public S.l0_2 T() {
        return timeline;
    }

    public S.O_2 a0() {
        return playlistMetadata;
    }

    public float r() {
        return volume;
    }

    public S.d_2 C() {
        return audioAttributes;
    }

    public S.n_2 V() {
        return deviceInfo;
    }

    public boolean j() {
        return playWhenReady;
    }

    public int y() {
        return playbackSuppressionReason;
    }

    public int o() {
        return playbackState;
    }

    public boolean e0() {
        return playing;
    }

    public boolean d0() {
        return loading;
    }

    public S.O_2 X() {
        return mediaMetadata;
    }

    public S.t0_2 U() {
        return tracks;
    }

    /** The platform playback state for the player's state, play-when-ready, error, position and speed. */
    public PlaybackState G() {
        int state;
        if (playerError != null) {
            state = PlaybackState.STATE_ERROR;
        } else if (playbackState == 2) {
            state = PlaybackState.STATE_BUFFERING;
        } else if (playbackState == 3) {
            state = playWhenReady ? PlaybackState.STATE_PLAYING : PlaybackState.STATE_PAUSED;
        } else if (playbackState == 4) {
            state = PlaybackState.STATE_STOPPED;
        } else {
            state = PlaybackState.STATE_NONE;
        }
        return new PlaybackState.Builder().setState(state, sessionPosition.positionMs, playbackParameters.a).build();
    }
}
