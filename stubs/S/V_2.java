// Stand-in for media3's PlaybackException: why playback failed, with an error code.
package S;

public class V_2 extends Exception {
    public final int errorCode;

    public V_2(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
