// Stand-in for media3's default tracker of one period's loading in DefaultLoadControl.
package alloc;

import app.dispatch.MediaPeriod;

import playback.DefaultLoadControl;

public final class ChunkSourceImpl implements upstream.PlaybackTracker {
    public final DefaultLoadControl loadControl;
    public final MediaPeriod mediaPeriod;

    public ChunkSourceImpl(DefaultLoadControl loadControl, MediaPeriod mediaPeriod) {
        this.loadControl = loadControl;
        this.mediaPeriod = mediaPeriod;
    }
}
