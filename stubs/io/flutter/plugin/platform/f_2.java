// Stand-in for Flutter's PlatformView: getView, and b disposes it.
package io.flutter.plugin.platform;

import android.view.View;

public interface f_2 {
    View getView();

    void b();
}
