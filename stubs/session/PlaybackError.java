// Stand-in for media3 session's SessionResult: the result code of a session request (0 success, -100 session gone).
package session;

public final class PlaybackError {
    public final int code;

    public PlaybackError(int code) {
        this.code = code;
    }
}
