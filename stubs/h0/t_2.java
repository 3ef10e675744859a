// Stand-in for a media3 HLS callback holder (B) that leads to the playlist tracker.
package h0;

public class t_2 {
    public final b3.o_2 B;

    public t_2(b3.o_2 b) {
        this.B = b;
    }
}
