// Stand-in for media3's MediaItem.ClippingConfiguration.Builder (no clipping).
package S;

public final class z_2 {
    public long a;
    public long b = Long.MIN_VALUE;
}
