// Stand-in for media3's TrackSelectionParameters.Builder: collects overrides and builds the parameters.
package media;

import java.util.ArrayList;
import java.util.List;

import collect.TrackList;

public final class TrackBuilder {
    private final List<TrackEntry> entries;

    TrackBuilder(List<TrackEntry> entries) {
        this.entries = new ArrayList<>(entries);
    }

    /** Clears the overrides so that they can be added anew; gives this builder. */
    public TrackBuilder toMutable() {
        entries.clear();
        return this;
    }

    public TrackBuilder add(TrackEntry entry) {
        entries.add(entry);
        return this;
    }

    public Config build() {
        return new Config(new TrackList(entries));
    }
}
