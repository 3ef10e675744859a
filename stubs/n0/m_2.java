// Stand-in for media3's RtspClient: the RTSP session state that the message handling reads and updates.
package n0;

import android.net.Uri;
import android.util.SparseArray;

import com.google.common.collect.ImmutableMap;

import java.util.ArrayDeque;
import java.util.Locale;

public final class m_2 {
    private static final long TIME_UNSET = -9223372036854775807L;

    /** Session listener: setup failures. */
    public final e0.h_2 z;
    /** Playback listener: playback start. */
    public final e0.h_2 A;
    /** User agent. */
    public final String B;
    /** Requests waiting for a response, by CSeq. */
    public final SparseArray E = new SparseArray();
    /** Message sender. */
    public final G2.Q_2 F;
    /** Session uri. */
    public Uri G;
    /** Channel messages are written to. */
    public final RtspMessageChannel H;
    /** Credentials from the uri, or null. */
    public D5.a_2 I;
    /** Session id, or null before SETUP. */
    public String J;
    /** Session timeout, ms. */
    public long K = 60000;
    /** Keep-alive, once playing. */
    public l L;
    /** What the server's WWW-Authenticate asks for, or null. */
    public A_2.AuthInfo M;
    /** State: -1 uninitialized, 0 init, 1 ready, 2 playing. */
    public int N = -1;
    /** Whether a request was retried with credentials. */
    public boolean P;
    /** Position (ms) to play from when the pause completes, or TIME_UNSET. */
    public long R = TIME_UNSET;
    /** Track uris still to SETUP. */
    public final ArrayDeque<Uri> setupQueue = new ArrayDeque<>();
    /** Tracks set up so far. */
    public int setupCount;

    public m_2(e0.h_2 listener, String userAgent, Uri uri, RtspMessageChannel channel) {
        this.z = listener;
        this.A = listener;
        this.B = userAgent;
        this.G = uri;
        this.I = A_2.d(uri);
        this.H = channel;
        this.F = new G2.Q_2(0, null, this);
    }

    /** Reports a failed request to the session listener. */
    public static void a(m_2 client, I4.b_2 error) {
        client.z.h(String.valueOf(error.getMessage()), error);
    }

    /** Sends SETUP for the next track; once every track is set up, PLAY. */
    public void f() {
        Uri track = setupQueue.poll();
        if (track == null) {
            play(R == TIME_UNSET ? 0 : R);
            return;
        }
        String transport = "RTP/AVP/TCP;unicast;interleaved=" + (2 * setupCount) + "-" + (2 * setupCount + 1);
        setupCount++;
        F.y(F.j(10, J, ImmutableMap.of("Transport", transport), track));
    }

    /** Sends PLAY from positionMs. */
    public void play(long positionMs) {
        String range = String.format(Locale.US, "npt=%.3f-", positionMs / 1000.0);
        F.y(F.j(6, J, ImmutableMap.of("Range", range), G));
    }
}
