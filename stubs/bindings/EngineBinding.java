// Stand-in for Flutter's FlutterPluginBinding: the application context, messenger and view registry.
package bindings;

import android.content.Context;

import engine.Messenger;
import engine.ViewRegistry;

/**
 * Unlike Flutter's binding, this has no engine, texture registry or assets.
 */
public final class EngineBinding {
    public final Context applicationContext;
    public final Messenger messenger;
    public final ViewRegistry viewRegistry;

    public EngineBinding(Context applicationContext, Messenger messenger, ViewRegistry viewRegistry) {
        this.applicationContext = applicationContext;
        this.messenger = messenger;
        this.viewRegistry = viewRegistry;
    }
}
