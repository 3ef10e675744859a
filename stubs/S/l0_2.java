// Stand-in for media3's Timeline: zero or one window, filled by the player stand-in.
package S;

public class l0_2 extends common.Timeline {
    public static final l0_2 EMPTY = new l0_2(null);

    /** The single window's values, or null for an empty timeline. */
    public final k0_2 window;

    public l0_2(k0_2 window) {
        this.window = window;
    }

    /** Whether the timeline is empty. */
    public boolean p() {
        return window == null;
    }

    /**
     * Fills period for the one period of the single window (window 0, starting at the window's
     * start) and returns it; null when the timeline is empty.
     */
    public i0_2 g(Object uid, i0_2 period) {
        if (window == null) {
            return null;
        }
        period.a = uid;
        period.c = 0;
        period.e = 0;
        return period;
    }

    /** Copies window index's values into out. */
    public k0_2 m(int index, k0_2 out, long defaultPositionProjectionUs) {
        out.l = window.l;
        out.m = window.m;
        out.h = window.h;
        out.i = window.i;
        out.k = window.k;
        return out;
    }
}
