// Stand-in for media3's MediaItem.LiveConfiguration; a() gives a builder with its values.
package S;

public final class F_2 {
    public final long targetOffsetMs;
    public final long minOffsetMs;
    public final long maxOffsetMs;
    public final float minPlaybackSpeed;
    public final float maxPlaybackSpeed;

    public F_2(E_2 builder) {
        this.targetOffsetMs = builder.a;
        this.minOffsetMs = builder.b;
        this.maxOffsetMs = builder.c;
        this.minPlaybackSpeed = builder.d;
        this.maxPlaybackSpeed = builder.e;
    }

    public E_2 a() {
        E_2 builder = new E_2();
        builder.a = targetOffsetMs;
        builder.b = minOffsetMs;
        builder.c = maxOffsetMs;
        builder.d = minPlaybackSpeed;
        builder.e = maxPlaybackSpeed;
        return builder;
    }
}
