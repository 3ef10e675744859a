// Stand-in for media3's MediaItem.RequestMetadata (d is the empty one).
package S;

public final class H {
    public static final H d = new H();
}
