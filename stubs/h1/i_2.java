// Stand-in for two media3 RTSP pieces under one name: the RTSP client's message listener (B, the client),
// and, built with kind 25, a DESCRIBE response (headers z, session description A).
package h1;

import android.net.Uri;

public class i_2 {
    private static final long TIME_UNSET = -9223372036854775807L;

    public final Object z;
    public final Object A;
    public final Object B;
    public final int kind;
    public final boolean C;

    public i_2(Object z, Object a, int kind, boolean c) {
        this.z = z;
        this.A = a;
        this.B = null;
        this.kind = kind;
        this.C = c;
    }

    /** The message listener of a client. */
    public i_2(n0.m_2 client) {
        this.z = null;
        this.A = null;
        this.B = client;
        this.kind = 0;
        this.C = false;
    }

    /** DESCRIBE answered: queues a SETUP for each media section, then starts them. */
    public void U(i_2 describeResponse) {
        n0.m_2 client = (n0.m_2) B;
        n0.G_2 description = (n0.G_2) describeResponse.A;
        String contentBase = ((n0.o_2) describeResponse.z).b("Content-Base");
        Uri base = contentBase != null ? Uri.parse(contentBase) : client.G;
        for (String control : description.mediaControls) {
            if (control.isEmpty() || control.equals("*")) {
                client.setupQueue.add(base);
            } else if (control.contains("://")) {
                client.setupQueue.add(Uri.parse(control));
            } else {
                client.setupQueue.add(base.buildUpon().appendEncodedPath(control).build());
            }
        }
        if (client.setupQueue.isEmpty()) {
            client.z.h("No playable track.", null);
            return;
        }
        if (client.N == -1) {
            client.N = 0;
        }
        client.f();
    }

    /** PAUSE answered: the session is ready again; a pending position is played from. */
    public void V() {
        n0.m_2 client = (n0.m_2) B;
        client.N = 1;
        if (client.R != TIME_UNSET) {
            client.play(client.R);
        }
    }
}
