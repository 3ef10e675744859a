// Stand-in for a media3 HLS holder of the playlist tracker (A).
package h0;

public class n_2 {
    public final i0.PlaylistTracker A;

    public n_2(i0.PlaylistTracker a) {
        this.A = a;
    }
}
