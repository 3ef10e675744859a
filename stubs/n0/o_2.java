// Stand-in for media3's RtspHeaders: header values by canonical name (a_3); b gives a header's first value.
package n0;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;

import java.util.ArrayList;
import java.util.Map;

public final class o_2 {
    private static final String[] NAMES = {"Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control",
            "Connection", "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location",
            "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require", "Public", "Range",
            "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported", "Timestamp", "Transport", "User-Agent",
            "Via", "WWW-Authenticate"};

    public final ImmutableListMultimap<String, String> a_3;

    public o_2(n_2 builder) {
        ImmutableListMultimap.Builder<String, String> values = ImmutableListMultimap.builder();
        for (Map.Entry<String, ArrayList<String>> entry : builder.headers.entrySet()) {
            values.putAll(entry.getKey(), entry.getValue());
        }
        this.a_3 = values.build();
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
        ImmutableList<String> values = a_3.get(a(name));
        return values.isEmpty() ? null : values.get(0);
    }
}
