// Stand-in for media3's RtspMediaPeriod listener of the RTSP client: session failures and playback start.
package e0;

import java.util.List;

public interface h_2 {
    /** The session could not be set up. */
    void h(String message, Throwable cause);

    /** Playback started at startPositionUs with the given RTP-Info track timings. */
    void g(long startPositionUs, List trackTimings);
}
