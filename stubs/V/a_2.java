// Stand-in for media3's Log: d logs an error with its throwable.
package V;

import android.util.Log;

public class a_2 {
    public static void d(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    /** Logs a warning with its throwable. */
    public static void m(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
