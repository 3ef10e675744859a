// Stand-in for FirebaseApp: named apps; f looks one up, b deletes it.
package O2;

import java.util.HashMap;

public class g_2 {
    private static final HashMap<String, g_2> APPS = new HashMap<>();

    public final String name;

    /** Initializes an app under name. */
    public g_2(String name) {
        this.name = name;
        synchronized (APPS) {
            if (APPS.containsKey(name)) {
                throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
            }
            APPS.put(name, this);
        }
    }

    /** getInstance(name); throws IllegalStateException when there is none. */
    public static g_2 f(String name) {
        synchronized (APPS) {
            g_2 app = APPS.get(name);
            if (app == null) {
                throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
            }
            return app;
        }
    }

    /** delete: the app can no longer be looked up. */
    public void b() {
        synchronized (APPS) {
            APPS.remove(name, this);
        }
    }
}
