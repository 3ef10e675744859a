// Stand-in for Flutter's ActivityAware.
package lifecycle;

import bindings.PluginBinding;

public interface ActivityAttachable {
    void attachToActivity(PluginBinding binding);

    void reattachToActivity(PluginBinding binding);

    void detachFromActivity();

    void detachFromActivityForConfigChanges();
}
