// Stand-in for media3's AudioAttributes: content type, flags, usage, allowed capture policy,
// spatialization behavior.
package S;

public class d_2 {
    /** The default: unknown content, no flags, media usage, capture allowed by all, automatic spatialization. */
    public static final d_2 i = new d_2(0, 0, 1, 1, 0, false, false);

    public final int a;
    public final int b;
    public final int c;
    public final int d;
    public final int e;

    public d_2(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior, boolean unused1, boolean unused2) {
        this.a = contentType;
        this.b = flags;
        this.c = usage;
        this.d = allowedCapturePolicy;
        this.e = spatializationBehavior;
    }
}
