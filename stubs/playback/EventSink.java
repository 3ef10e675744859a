// Stand-in for media3's MediaSourceEventListener: told of an event of a media period.
package playback;

import events.Tag;

public interface EventSink {
    void onEvent(int windowIndex, MediaPeriodId mediaPeriodId, Tag tag);
}
