// Stand-in for media3's per-period loading tracker that a load control hands out.
package upstream;

public interface PlaybackTracker {
}
