// Stand-in for media3's ExoPlaybackException.
package b0;

public class j_2 extends Exception {
    public j_2(String message, Throwable cause) {
        super(message, cause);
    }
}
