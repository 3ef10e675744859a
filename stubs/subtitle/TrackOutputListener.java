// Stand-in for media3's subtitle parser factory that the subtitle-transcoding track outputs use.
package subtitle;

public interface TrackOutputListener {
}
