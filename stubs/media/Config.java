// Stand-in for media3's TrackSelectionParameters: the track selection overrides (tracks).
package media;

import collect.TrackList;

public final class Config {
    public final TrackList tracks;

    public Config(TrackList tracks) {
        this.tracks = tracks;
    }

    public TrackBuilder buildUpon() {
        return new TrackBuilder(tracks.toList());
    }
}
