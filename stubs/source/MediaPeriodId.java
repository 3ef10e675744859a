// Stand-in for media3's MediaPeriodId as the load control names it.
package source;

public class MediaPeriodId {
}
