// Stand-in for media3's RtspHeaders: header values by canonical name (a_3); b gives a header's first value.
package n0;

import java.util.ArrayList;
import java.util.Map;

public final class o_2 {
    private static final String[] NAMES = {"Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control",
            "Connection", "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location",
            "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require", "Public", "Range",
            "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported", "Timestamp", "Transport", "User-Agent",
            "Via", "WWW-Authenticate"};

    public final G2.O_2 a_3;

    public o_2(n_2 builder) {
        ArrayList keysAndValues = new ArrayList();
        for (Map.Entry<String, ArrayList<String>> entry : builder.headers.entrySet()) {
            keysAndValues.add(entry.getKey());
            keysAndValues.add(G2.N_2.r(entry.getValue()));
        }
        this.a_3 = new G2.O_2(G2.L0_2.h(keysAndValues.size() / 2, keysAndValues.toArray(), null));
    }

    /** The standard spelling of a header name, matched without case; other names stay as they are. */
    public static String a(String name) {
        for (String known : NAMES) {
            if (known.equalsIgnoreCase(name)) {
                return known;
            }
        }
        return name;
    }

    /** The header's first value, or null. */
    public String b(String name) {
        G2.N_2 values = a_3.get(a(name));
        return values.isEmpty() ? null : (String) values.get(0);
    }
}
