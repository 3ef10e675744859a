// Stand-in for media3's DefaultDrmSessionManager.PreacquiredSessionReference: a DRM session acquired ahead of
// use (A) for an event dispatcher (z) from its manager (C); B once released.
package g0;

public class f_2 {
    public final Object z;
    public Object A;
    public boolean B;
    public final g_2 C;

    public f_2(g_2 c, Object z) {
        this.C = c;
        this.z = z;
    }
}
