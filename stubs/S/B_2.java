// Stand-in for media3's MediaItem.ClippingProperties built from its builder.
package S;

public final class B_2 {
    public final long a;
    public final long b;

    public B_2(z_2 builder) {
        this.a = builder.a;
        this.b = builder.b;
    }
}
