// Stand-in for the player's map of track selection overrides: its entries in order.
package collect;

import java.util.ArrayList;
import java.util.List;

import media.TrackEntry;

public final class TrackList {
    private final List<TrackEntry> entries;

    public TrackList(List<TrackEntry> entries) {
        this.entries = new ArrayList<>(entries);
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    public List<TrackEntry> toList() {
        return new ArrayList<>(entries);
    }
}
