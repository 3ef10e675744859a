// Stand-in for Guava's ImmutableListMultimap: each key maps to a read-only list of values (D).
package G2;

public class O_2 {
    /** Key to its values (an N_2 list), in insertion order. */
    public final L0_2 D;

    public O_2(L0_2 map) {
        this.D = map;
    }

    /** The key's values; an empty list when the key is absent. */
    public N_2 get(Object key) {
        N_2 values = (N_2) D.get(key);
        return values == null ? G0_2.D : values;
    }
}
