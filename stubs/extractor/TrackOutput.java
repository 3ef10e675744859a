// Stand-in for media3's TrackOutput: receives one track's samples.
package extractor;

public interface TrackOutput {
}
