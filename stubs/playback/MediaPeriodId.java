// Stand-in for media3's MediaSource.MediaPeriodId as media-source events name it; one thing with source.MediaPeriodId, which carries it.
package playback;

public class MediaPeriodId extends source.MediaPeriodId {
}
