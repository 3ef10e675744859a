// Stand-in for Flutter's FlutterActivity: the activity that holds the engine's messenger and view
// registry; the app's activity attaches its plugins to them.
package host;

import engine.Messenger;
import engine.ViewRegistry;

public abstract class HostActivity extends ui.HostActivity {
    public final Messenger messenger = new Messenger();
    public final ViewRegistry viewRegistry = new ViewRegistry();
}
