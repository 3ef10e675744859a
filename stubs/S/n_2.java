// Stand-in for media3's DeviceInfo: local playback (0) or remote (1), with its volume range.
package S;

public class n_2 {
    public final int playbackType;
    public final int minVolume;
    public final int maxVolume;

    public n_2() {
        this(0, 0, 0);
    }

    public n_2(int playbackType, int minVolume, int maxVolume) {
        this.playbackType = playbackType;
        this.minVolume = minVolume;
        this.maxVolume = maxVolume;
    }
}
