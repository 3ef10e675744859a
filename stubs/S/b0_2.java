// Stand-in for media3's Player.PositionInfo: the item index and positions (ms) at one moment.
package S;

public class b0_2 {
    public final int mediaItemIndex;
    public final long positionMs;
    public final long contentPositionMs;

    public b0_2() {
        this(0, 0, 0);
    }

    public b0_2(int mediaItemIndex, long positionMs, long contentPositionMs) {
        this.mediaItemIndex = mediaItemIndex;
        this.positionMs = positionMs;
        this.contentPositionMs = contentPositionMs;
    }
}
