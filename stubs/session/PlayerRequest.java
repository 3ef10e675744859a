// Stand-in for media3 session's reply to a controller's request: keeps the result it was handed.
package session;

public final class PlayerRequest {
    public final PlayerCore playerCore;
    public final LoadRequest loadRequest;
    public final boolean flag;
    public volatile Object result;

    public PlayerRequest(PlayerCore playerCore, LoadRequest loadRequest, boolean flag) {
        this.playerCore = playerCore;
        this.loadRequest = loadRequest;
        this.flag = flag;
    }

    public void onResult(Object value) {
        result = value;
    }
}
