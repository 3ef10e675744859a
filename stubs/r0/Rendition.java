// Stand-in model: one rendition of a presentation (type 1 audio, 2 video, 3 text) with its segments.
package r0;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class Rendition {
    public final int type;
    public final S.u_2 format;
    /** The rendition's own playlist (HLS), or null. */
    public Uri playlistUri;
    public Uri initializationUri;
    public final List<Uri> segmentUris = new ArrayList<>();
    public final List<Long> segmentDurationsUs = new ArrayList<>();

    public Rendition(int type, S.u_2 format) {
        this.type = type;
        this.format = format;
    }

    /** The segment holding the time, us (the last one past the end). */
    public int segmentAt(long timeUs) {
        long start = 0;
        for (int i = 0; i < segmentDurationsUs.size(); i++) {
            start += segmentDurationsUs.get(i);
            if (timeUs < start) {
                return i;
            }
        }
        return Math.max(0, segmentDurationsUs.size() - 1);
    }

    /** The start of segment index, us. */
    public long segmentStartUs(int index) {
        long start = 0;
        for (int i = 0; i < index && i < segmentDurationsUs.size(); i++) {
            start += segmentDurationsUs.get(i);
        }
        return start;
    }
}
