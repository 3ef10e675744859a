// Stand-in for media3's DefaultTrackSelector.Parameters.Builder: d clears the overrides of a type,
// h disables or enables a type, g adds an override (replacing others of its type).
package u0;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class j_2 {
    final Set<Integer> disabledTypes = new HashSet<>();
    final Map<S.m0_2, S.n0_2> overrides = new LinkedHashMap<>();

    public j_2() {
    }

    public j_2(k_2 parameters) {
        disabledTypes.addAll(parameters.disabledTypes);
        overrides.putAll(parameters.overrides);
    }

    public j_2 d(int trackType) {
        overrides.values().removeIf(override -> override.a.c == trackType);
        return this;
    }

    public j_2 h(int trackType, boolean disabled) {
        if (disabled) {
            disabledTypes.add(trackType);
        } else {
            disabledTypes.remove(trackType);
        }
        return this;
    }

    public j_2 g(S.n0_2 override) {
        d(override.a.c);
        overrides.put(override.a, override);
        return this;
    }
}
