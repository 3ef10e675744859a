package bindings;

import app.tasks.ActivityPluginBinding;

import java.util.HashSet;

/**
 * Kind 0 is the activity binding handed to plugins: owner is the activity and listeners the
 * activity's listeners. Kind 1 is the connectivity stream handler on the application context.
 */
public final class PluginBinding extends ActivityPluginBinding {
    public final Object owner;
    public final int kind;
    public final HashSet<Object> listeners = new HashSet<>();

    public PluginBinding(Object owner, int kind) {
        super(owner);
        this.owner = owner;
        this.kind = kind;
    }
}
