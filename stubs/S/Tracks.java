// Stand-in for media3's Tracks: a the groups of the current source.
package S;

import java.util.List;

public final class Tracks {
    public static final Tracks EMPTY = new Tracks(java.util.Collections.emptyList());

    public final List<s0_2> a;

    public Tracks(List<s0_2> groups) {
        this.a = groups;
    }
}
