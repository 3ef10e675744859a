// Stand-in for media3 session's task on the player that takes the media items a loader gave.
package session;

public interface SourceCallback {
    void run(PlayerCore playerCore, LoadRequest loadRequest, Object items);
}
