// Stand-in for media3's AudioSink.AudioTrackConfig: the configuration of an initialized audio track.
package b0;

public final class b_2 {
}
