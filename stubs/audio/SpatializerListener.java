// Stand-in for media3's spatializer state listener: runs the callback on each change.
package audio;

import android.media.Spatializer;

public final class SpatializerListener implements Spatializer.OnSpatializerStateChangedListener {
    public final Runnable callback;

    public SpatializerListener(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
        callback.run();
    }

    @Override
    public void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
        callback.run();
    }
}
