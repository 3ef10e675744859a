// Stand-in for media3's MediaItem: id, clipping, local configuration (b), live configuration (d),
// metadata, request metadata.
package S;

public final class L_2 {
    public final String a;
    public final G_2 b;
    public final F_2 d;

    public L_2(String mediaId, B_2 clipping, G_2 localConfiguration, F_2 liveConfiguration, O_2 metadata, H requestMetadata) {
        this.a = mediaId;
        this.b = localConfiguration;
        this.d = liveConfiguration;
    }
}
