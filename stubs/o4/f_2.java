// Stand-in for a Firebase Flutter plugin: h drops the listeners it registered, as on a Firebase core restart.
package o4;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    /** Listeners the plugin registered with Firebase. */
    public final List<Object> listeners = new ArrayList<>();

    public synchronized void h() {
        listeners.clear();
    }
}
