// Stand-in for media3's AudioTrack wrapper of the audio sink: the output whose routing is watched.
package d0;

public class x_2 {
}
