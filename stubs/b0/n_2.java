// Stand-in for media3's ExoPlayer interface as the video_player plugin holds it: b1 sets the surface holder.
package b0;

public interface n_2 {
    void b1(android.view.SurfaceHolder holder);
}
