// Stand-in for media3's Tracks as the session reads them (b the empty one): the current track groups.
package S;

import java.util.Collections;
import java.util.List;

public class t0_2 {
    public static final t0_2 b = new t0_2(Collections.emptyList());

    public final List groups;

    public t0_2(List groups) {
        this.groups = groups;
    }
}
