// Stand-in for media3 session's player wrapper: keeps the track selection parameters and the output surface set on it.
package session;

import media.Config;

public class PlayerSession {
    public Config tracks;
    public SurfaceHolder outputSurface;

    public void setTracks(Config config) {
        tracks = config;
    }

    public void setOutputSurface(SurfaceHolder holder) {
        outputSurface = holder;
    }
}
