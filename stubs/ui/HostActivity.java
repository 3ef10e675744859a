// Stand-in for Flutter's FlutterActivity as the PiP helper names it; host.HostActivity carries it.
package ui;

import android.app.Activity;

public abstract class HostActivity extends Activity {
}
