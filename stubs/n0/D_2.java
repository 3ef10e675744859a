// Stand-in for media3's RtspTrackTiming: one RTP-Info entry (track uri, first sequence number, RTP time).
package n0;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

public final class D_2 {
    public final Uri a;
    public final int b;
    public final long c;

    public D_2(Uri a, int b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /** Parses an RTP-Info value; relative urls resolve against the session uri. */
    public static ImmutableList<D_2> a(Uri sessionUri, String rtpInfo) throws S.T_2 {
        ImmutableList.Builder<D_2> timings = ImmutableList.builder();
        for (String entry : rtpInfo.split(",")) {
            Uri uri = null;
            int seq = -1;
            long rtpTime = -9223372036854775807L;
            for (String attribute : entry.split(";")) {
                int equals = attribute.indexOf('=');
                if (equals < 0) {
                    throw S.T_2.b(attribute, null);
                }
                String key = attribute.substring(0, equals).trim();
                String value = attribute.substring(equals + 1).trim();
                try {
                    if (key.equals("url")) {
                        // A url without "://" is always appended to the session uri's path in this
                        // stub, while media3 first reads one that begins with the session's host
                        // as an rtsp url on that host.
                        uri = value.contains("://") ? Uri.parse(value) : sessionUri.buildUpon().appendEncodedPath(value).build();
                    } else if (key.equals("seq")) {
                        seq = Integer.parseInt(value);
                    } else if (key.equals("rtptime")) {
                        rtpTime = Long.parseLong(value);
                    } else {
                        throw S.T_2.b(attribute, null);
                    }
                } catch (NumberFormatException e) {
                    throw S.T_2.b(attribute, e);
                }
            }
            if (uri == null || (seq == -1 && rtpTime == -9223372036854775807L)) {
                throw S.T_2.b(entry, null);
            }
            timings.add(new D_2(uri, seq, rtpTime));
        }
        return timings.build();
    }
}
