// Stand-in for Flutter's MethodCall: a method name (A) and its arguments (B).
package X1;

import java.util.Map;

public class i_2 {
    public final Object A;
    public final Object B;

    public i_2(Object a, Object b) {
        this.A = a;
        this.B = b;
    }

    /** A static moved under this name: adds an item (an audio track configuration) to the player's list. */
    public static void b(java.util.List items, Object item) {
        items.add(item);
    }

    /** The named argument; null without arguments; a non-map argument fails the cast. */
    public Object f(String key) {
        if (B == null) {
            return null;
        }
        return ((Map<?, ?>) B).get(key);
    }
}
