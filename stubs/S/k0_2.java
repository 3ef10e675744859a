// Stand-in for media3's Timeline.Window: the window's times (us) and flags.
package S;

public final class k0_2 {
    /** Default position in the window, us. */
    public long l;
    /** Window duration, us. */
    public long m;
    public boolean h;
    public boolean i;
    /** The window's live configuration, null for a window that is not live. */
    public Object k;

    /** Whether the window is live. */
    public boolean a() {
        return k != null;
    }
}
