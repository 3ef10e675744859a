// Stand-in for media3's RtspMessageUtil.RtspSessionHeader: timeout in ms (A) and session id (B).
package B0;

public final class M_2 {
    public final long A;
    public final Object B;

    public M_2(long a, Object b) {
        this.A = a;
        this.B = b;
    }
}
