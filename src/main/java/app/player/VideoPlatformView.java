/*
 * Gives each instance its own SurfaceView and, when a live session is supplied, makes that view
 * the session's video surface. Creating a new view detaches the session's earlier view from the
 * player first. b() releases the surface only if this view is still the one the session holds.
 * Only the newest view for a session is ever connected.
 */
package app.player;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPlatformView implements io.flutter.plugin.platform.f_2 {

    public final PlayerSession session;

    public final SurfaceView view;

    public VideoPlatformView(Context context, PlayerSession session) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.session = session;
        SurfaceView surfaceView = new SurfaceView(context);
        this.view = surfaceView;
        // A null or released session still gets a view, but nothing is attached to it, and b()
        // does nothing for a null session.
        if (session == null || session.released) {
            return;
        }
        SurfaceView previousView = session.surfaceView;
        b0.D_2 player = session.player;
        if (previousView != null) {
            player.h1();
            SurfaceHolder holder = previousView.getHolder();
            player.h1();
            // The earlier view is detached only if its holder is the one the player's t0 currently
            // holds, so a holder already replaced is left alone.
            if (holder != null && holder == player.t0) {
                player.h1();
                player.T0();
                player.Z0(null);
                player.N0(0, 0);
            }
        }
        // The session field is updated before b1 attaches the holder, so the ambient and
        // black-frame copies target the new view.
        session.surfaceView = surfaceView;
        player.h1();
        player.b1(surfaceView.getHolder());
    }

    @Override
    public final void b() {
        PlayerSession playerSession = this.session;
        if (playerSession != null) {
            SurfaceView surfaceView = this.view;
            Intrinsics.checkNotNullParameter(surfaceView, "view");
            // Only the current owner detaches, so disposing an older view after a newer one has
            // attached leaves the newer one playing.
            if (playerSession.surfaceView == surfaceView) {
                b0.D_2 player = playerSession.player;
                player.h1();
                SurfaceHolder holder = surfaceView.getHolder();
                player.h1();
                if (holder != null && holder == player.t0) {
                    player.h1();
                    player.T0();
                    player.Z0(null);
                    player.N0(0, 0);
                }
                // Clearing the field makes PlaybackPoller skip frame copies until another view
                // attaches.
                playerSession.surfaceView = null;
            }
        }
    }

    @Override
    public final View getView() {
        return this.view;
    }
}
