// Stand-in for the Flutter engine's platform-view registry: creates and disposes views by type.
package engine;

import android.content.Context;

import app.player.NativeViewFactory;

import java.util.HashMap;
import java.util.Map;

public final class ViewRegistry {
    private final Map<String, NativeViewFactory> factories = new HashMap<>();
    private final Map<Integer, io.flutter.plugin.platform.f_2> views = new HashMap<>();
    private int nextId;

    public void registerViewFactory(String viewType, NativeViewFactory factory) {
        factories.put(viewType, factory);
    }

    /** Creates a view of the type with the creation arguments and answers its id, or -1 for an unknown type. */
    public int create(String viewType, Context context, Object arguments) {
        NativeViewFactory factory = factories.get(viewType);
        if (factory == null) {
            return -1;
        }
        int id = nextId++;
        views.put(id, factory.create(context, arguments));
        return id;
    }

    public io.flutter.plugin.platform.f_2 view(int id) {
        return views.get(id);
    }

    public void dispose(int id) {
        io.flutter.plugin.platform.f_2 view = views.remove(id);
        if (view != null) {
            view.b();
        }
    }
}
