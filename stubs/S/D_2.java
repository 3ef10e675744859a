// Stand-in for media3's MediaItem.DrmConfiguration.
package S;

/**
 * Unlike media3, keeps only the scheme and the license uri.
 */
public final class D_2 {
    public final java.util.UUID a;
    public final android.net.Uri b;

    public D_2(C_2 builder) {
        this.a = builder.a;
        this.b = builder.b;
    }
}
