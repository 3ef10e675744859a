// Stand-in for media3's DefaultDashChunkSource.Factory: segments are read through its data source factory.
// Under the same name (media3 RTSP): an RTSP response (status A, headers B, body C), and the RTSP client's
// message sender (A the next CSeq, B the last request sent, C the client it sends for).
package G2;

import android.net.Uri;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;

import java.util.Iterator;
import java.util.Map;

public class Q_2 {
    public X.g_2 dataSourceFactory;

    public int A;
    public Object B;
    public Object C;

    public Q_2(int a, Object b, Object c) {
        this.A = a;
        this.B = b;
        this.C = c;
    }

    /** Sender: builds a request with the next CSeq, the client's user agent, session, credentials and extra headers. */
    public n0.B_2 j(int method, String session, ImmutableMap extraHeaders, Uri uri) {
        n0.m_2 client = (n0.m_2) C;
        n0.n_2 headers = new n0.n_2(A++, client.B, session);
        if (client.M != null && client.I != null) {
            headers.add("Authorization", client.M.a(client.I, withoutUserInfo(uri), method));
        }
        for (Object entry : extraHeaders.entrySet()) {
            headers.add((String) ((Map.Entry) entry).getKey(), (String) ((Map.Entry) entry).getValue());
        }
        return new n0.B_2(withoutUserInfo(uri), method, new n0.o_2(headers), "");
    }

    /** The uri without "user:password@", which a request line must not carry. */
    private static Uri withoutUserInfo(Uri uri) {
        if (uri.getUserInfo() == null) {
            return uri;
        }
        String authority = uri.getHost() + (uri.getPort() != -1 ? ":" + uri.getPort() : "");
        return uri.buildUpon().encodedAuthority(authority).build();
    }

    /** Sender: registers the request as pending under its CSeq and writes it to the client's channel. */
    public void y(n0.B_2 request) {
        n0.m_2 client = (n0.m_2) C;
        int cSeq = Integer.parseInt(request.c.b("CSeq"));
        o2.b_2.s(client.E.get(cSeq) == null);
        client.E.append(cSeq, request);
        ImmutableList.Builder lines = ImmutableList.builder();
        lines.add(n0.A_2.g(request.b) + " " + request.a + " RTSP/1.0");
        ImmutableListMultimap headerMap = request.c.a_3;
        Iterator keys = headerMap.keySet().iterator();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            for (Object value : headerMap.get(key)) {
                lines.add(key + ": " + value);
            }
        }
        lines.add("");
        lines.add(request.d);
        client.H.f(lines.build());
        B = request;
    }

    /** Sender: sends the last request again with a new CSeq, carrying the client's current credentials. */
    public void x() {
        n0.B_2 last = (n0.B_2) o2.b_2.n(B, "No request to retry");
        n0.m_2 client = (n0.m_2) C;
        ImmutableMap.Builder extra = ImmutableMap.builder();
        ImmutableListMultimap headerMap = last.c.a_3;
        Iterator keys = headerMap.keySet().iterator();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            if (key.equals("CSeq") || key.equals("User-Agent") || key.equals("Session") || key.equals("Authorization")) {
                continue;
            }
            for (Object value : headerMap.get(key)) {
                extra.put(key, value);
            }
        }
        y(j(last.b, client.J, extra.buildKeepingLast(), last.a));
    }

    public Q_2(X.g_2 dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }
}
