// Stand-in for media3's SessionPositionInfo: the position (ms) of the session's player.
package l1;

public class H0_2 {
    public final long positionMs;

    public H0_2(long positionMs) {
        this.positionMs = positionMs;
    }
}
