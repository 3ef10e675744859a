// Stand-in for media3's MediaPeriod as the load control names it: one loading period of a source.
package app.dispatch;

public interface MediaPeriod {
}
