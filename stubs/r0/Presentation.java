// Stand-in model: what a manifest offers: renditions, whether it is live, its window (us), the
// DRM init data and license url it names.
package r0;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class Presentation {
    public final List<Rendition> renditions = new ArrayList<>();
    public boolean live;
    public long durationUs;
    /** The live offset the manifest suggests (us), or the unset marker. */
    public long suggestedLiveOffsetUs = -9223372036854775807L;
    /** The manifest's minimum buffer time (us), or the unset marker. */
    public long minBufferTimeUs = -9223372036854775807L;
    public byte[] drmInitData;
    public String licenseServerUrl;

    /** A manifest's reference, resolved against the manifest's own uri. */
    public static Uri resolve(Uri base, String reference) {
        return Uri.parse(java.net.URI.create(base.toString()).resolve(reference).toString());
    }
}
