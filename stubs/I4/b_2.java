// Stand-in for media3's RtspMediaSource.RtspPlaybackException.
package I4;

import java.io.IOException;

public class b_2 extends IOException {
    public b_2(String message) {
        super(message);
    }

    public b_2(Throwable cause) {
        super(cause);
    }
}
