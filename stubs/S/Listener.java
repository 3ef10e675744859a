// Stand-in for media3's Player.Listener: the player's state, play-when-ready, playing or timeline
// changed; or playback failed.
package S;

public interface Listener {
    default void onEvents() {
    }

    default void onPlayerError(Exception error) {
    }
}
