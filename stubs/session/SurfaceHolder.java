// Stand-in for the session's holder of the video output surface.
package session;

import android.view.Surface;

public final class SurfaceHolder {
    public final Surface surface;

    public SurfaceHolder(Surface surface) {
        this.surface = surface;
    }
}
