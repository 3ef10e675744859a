// Stand-in for media3's wake/Wi-Fi lock manager front (V.U_2): f is the lock holder (an m1.v_2).
package V;

public class U_2 {
    public final Object f;

    public U_2(Object f) {
        this.f = f;
    }
}
