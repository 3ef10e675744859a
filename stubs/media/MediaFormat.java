// Stand-in for media3's Format: the description of one media track.
package media;

public class MediaFormat {
}
