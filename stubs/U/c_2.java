// Stand-in for media3's CueGroup: the subtitle cues shown at one time (d the empty group).
package U;

import java.util.Collections;
import java.util.List;

public class c_2 {
    public static final c_2 d = new c_2(Collections.emptyList(), 0);

    public final List cues;
    public final long presentationTimeUs;

    public c_2(List cues, long presentationTimeUs) {
        this.cues = cues;
        this.presentationTimeUs = presentationTimeUs;
    }
}
