// Stand-in for Flutter's FlutterPlugin.
package engine;

import bindings.EngineBinding;

public interface EnginePlugin {
    /**
     * Flutter names this onAttachedToEngine.
     */
    void attachToEngine(EngineBinding binding);

    void detachFromEngine(EngineBinding binding);
}
