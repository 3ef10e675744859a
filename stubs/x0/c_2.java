// Stand-in for media3's SystemClock (Clock.DEFAULT).
package x0;

public final class c_2 {
    public long elapsedRealtime() {
        return android.os.SystemClock.elapsedRealtime();
    }
}
