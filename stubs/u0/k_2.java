// Stand-in for media3's DefaultTrackSelector.Parameters: disabled track types and overrides.
package u0;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class k_2 extends S.r0_2 {
    public static final k_2 DEFAULT = new k_2(new j_2());

    /** Disabled track types. */
    public final Set<Integer> disabledTypes;
    /** Overrides by track group. */
    public final Map<S.m0_2, S.n0_2> overrides;

    public k_2(j_2 builder) {
        this.disabledTypes = Collections.unmodifiableSet(new HashSet<>(builder.disabledTypes));
        this.overrides = Collections.unmodifiableMap(new LinkedHashMap<>(builder.overrides));
    }

    @Override
    public boolean equals(Object other) {
        // Compares only disabled types and overrides; media3's Parameters equality also covers its
        // many other settings.
        return other instanceof k_2 && ((k_2) other).disabledTypes.equals(disabledTypes) && ((k_2) other).overrides.equals(overrides);
    }

    @Override
    public int hashCode() {
        return disabledTypes.hashCode() * 31 + overrides.hashCode();
    }
}
