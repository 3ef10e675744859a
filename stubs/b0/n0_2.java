// Stand-in for media3's PlaylistTimeline: k holds the timeline of each playlist item, in order.
package b0;

public class n0_2 extends S.l0_2 {
    public final S.l0_2[] k;

    public n0_2(S.l0_2[] k) {
        super(null);
        this.k = k;
    }

    @Override
    public boolean p() {
        for (S.l0_2 timeline : k) {
            if (!timeline.p()) {
                return false;
            }
        }
        return true;
    }

    /** The period from the first item timeline that has it. */
    @Override
    public S.i0_2 g(Object uid, S.i0_2 period) {
        for (S.l0_2 timeline : k) {
            S.i0_2 found = timeline.g(uid, period);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
