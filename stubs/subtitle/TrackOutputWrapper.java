// Stand-in for media3's SubtitleTranscodingTrackOutput: wraps a text track's output.
package subtitle;

import extractor.TrackOutput;

public final class TrackOutputWrapper implements TrackOutput {
    public final TrackOutput delegate;
    public final TrackOutputListener listener;
    public boolean released;

    public TrackOutputWrapper(TrackOutput delegate, TrackOutputListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }
}
