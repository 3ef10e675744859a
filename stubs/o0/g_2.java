// Stand-in for media3's MediaLoadData: A data type (0 unknown, 1 media, 2 init, 4 manifest), E the track format.
package o0;

public final class g_2 {
    public final int A;
    public final Object E;

    public g_2(int dataType, Object trackFormat) {
        this.A = dataType;
        this.E = trackFormat;
    }
}
