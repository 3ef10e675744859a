// Stand-in for media3's Util: time conversions.
package V;

public final class Q_2 {
    private static final long TIME_UNSET = -9223372036854775807L;

    /** Device description for logs: device, model, manufacturer, SDK level. */
    public static final String a_3 = android.os.Build.DEVICE + ", " + android.os.Build.MODEL + ", "
            + android.os.Build.MANUFACTURER + ", " + android.os.Build.VERSION.SDK_INT;

    /** ms to us; unset and end-of-source stay as they are. */
    public static long S(long timeMs) {
        return timeMs == TIME_UNSET || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }

    /** us to ms; unset and end-of-source stay as they are. */
    public static long i0(long timeUs) {
        return timeUs == TIME_UNSET || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }
}
