// Stand-in for Crashlytics' KeysMap: keeps custom keys up to a size limit; reserve stores one and
// answers whether anything changed.
package metadata;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class LatestRequest {
    private final int maxEntries;
    public final Map<String, String> keys = new HashMap<>();

    public LatestRequest(int maxEntries) {
        this.maxEntries = maxEntries;
    }

    public synchronized boolean reserve(String key, String value) {
        if (Objects.equals(keys.get(key), value)) {
            return false;
        }
        if (!keys.containsKey(key) && keys.size() >= maxEntries) {
            return false;
        }
        keys.put(key, value);
        return true;
    }
}
