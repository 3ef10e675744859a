// Stand-in for the webview plugin's InstanceManager: instances by identifier.
package w4;

import java.util.HashMap;
import java.util.Map;

public final class c_2 {
    private final Map<Long, Object> instances = new HashMap<>();

    public void add(long identifier, Object instance) {
        instances.put(identifier, instance);
    }

    public Object e(long identifier) {
        return instances.get(identifier);
    }
}
