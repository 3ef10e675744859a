// Stand-in for the video_player plugin's platform-view creation message: a the player id.
package t4;

public final class s {
    public final long a;

    public s(long playerId) {
        this.a = playerId;
    }
}
