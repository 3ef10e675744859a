// Stand-in for a media3 HLS loader: once prepared (k) it tracks the ids still awaited (i) and, while a load
// is running (m), continues loading from a position (e).
package h0;

import java.util.HashSet;
import java.util.Set;

public class k_2 {
    public boolean k;
    public final Set<String> i = new HashSet<>();
    /** The running load, or null. */
    public Object m;
    /** Position the last continue asked for, in us. */
    public long continuePositionUs = -9223372036854775807L;
    /** How often loading was continued. */
    public int continueCount;

    /** Continues loading from positionUs (TIME_UNSET: from where it is). */
    public void e(long positionUs) {
        continuePositionUs = positionUs;
        continueCount++;
    }
}
