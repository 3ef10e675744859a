// Stand-in for media3's AnalyticsListener: c video format, d load completed, g load canceled,
// h bandwidth estimate, j first frame, l dropped frames; each does nothing unless overridden.
package c0;

public interface b_2 {
    default void c(a_2 eventTime, S.u_2 format) {
    }

    default void d(a_2 eventTime, r0.u_2 loadEventInfo, o0.g_2 mediaLoadData) {
    }

    default void g(a_2 eventTime, r0.u_2 loadEventInfo, o0.g_2 mediaLoadData) {
    }

    default void h(a_2 eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
    }

    default void j(a_2 eventTime, Object output) {
    }

    default void l(a_2 eventTime, int droppedFrames) {
    }
}
