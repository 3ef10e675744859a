// Stand-in for media3's MediaItem.DrmConfiguration.Builder: a scheme uuid, b license uri.
package S;

public final class C_2 {
    public java.util.UUID a;
    public android.net.Uri b;
}
