// Stand-in for FlutterFire's plugin registry: keeps the registered plugins' reinitialisers; a() runs them all and reports to the resolver.
package io.flutter.plugins.firebase.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tasks.EmbedResolver;

public final class FlutterFirebasePluginRegistry {
    private static final Map<String, Runnable> plugins = new LinkedHashMap<>();

    private FlutterFirebasePluginRegistry() {
    }

    public static synchronized void registerPlugin(String channelName, Runnable reinitialize) {
        plugins.put(channelName, reinitialize);
    }

    public static void a(EmbedResolver resolver) {
        List<Runnable> each;
        synchronized (FlutterFirebasePluginRegistry.class) {
            each = new ArrayList<>(plugins.values());
        }
        // Runs them on the caller's thread, where FlutterFire awaits each plugin's task on a
        // background pool.
        try {
            for (Runnable reinitialize : each) {
                reinitialize.run();
            }
        } catch (Exception e) {
            resolver.error(e);
            return;
        }
        resolver.success(null);
    }
}
