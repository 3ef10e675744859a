// Stand-in for media3's wake/Wi-Fi lock holder (m1.v_2): B is the held PowerManager.WakeLock or WifiManager.WifiLock, or null.
package m1;

public class v_2 {
    public Object B;

    public v_2(Object lock) {
        this.B = lock;
    }
}
