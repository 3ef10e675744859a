// Stand-in for the video_player and webview plugins' platform view: a player on a SurfaceView, or a plain view.
package u4;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

public final class a_2 implements io.flutter.plugin.platform.f_2 {
    public final View view;

    public a_2(Context context, b0.n_2 player) {
        SurfaceView surfaceView = new SurfaceView(context);
        player.b1(surfaceView.getHolder());
        this.view = surfaceView;
    }

    public a_2(View view) {
        this.view = view;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void b() {
    }
}
