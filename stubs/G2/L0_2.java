// Stand-in for Guava's ImmutableMap (RegularImmutableMap): a read-only map in insertion order.
package G2;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class L0_2 extends AbstractMap {
    private final LinkedHashMap entries = new LinkedHashMap();

    /** create: the first n key/value pairs of the alternating array; builder is not used. */
    public static L0_2 h(int n, Object[] alternatingKeysAndValues, Object builder) {
        L0_2 map = new L0_2();
        for (int i = 0; i < n; i++) {
            map.entries.put(alternatingKeysAndValues[2 * i], alternatingKeysAndValues[2 * i + 1]);
        }
        return map;
    }

    @Override
    public Set entrySet() {
        return java.util.Collections.unmodifiableMap(entries).entrySet();
    }

    @Override
    public Object get(Object key) {
        return entries.get(key);
    }

    @Override
    public KeySet keySet() {
        return new KeySet();
    }

    /** ImmutableSet view of the keys; j_4 is its iterator. */
    public final class KeySet extends AbstractSet {
        @Override
        public Iterator iterator() {
            return j_4();
        }

        public K_2 j_4() {
            final Iterator keys = entries.keySet().iterator();
            return new K_2() {
                @Override
                public boolean hasNext() {
                    return keys.hasNext();
                }

                @Override
                public Object next() {
                    return keys.next();
                }
            };
        }

        @Override
        public int size() {
            return entries.size();
        }
    }
}
