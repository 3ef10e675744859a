// Stand-in for Guava's RegularImmutableList as media3 uses it: D is the empty list.
package G2;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;

public class G0_2 extends N_2 {
    public static final G0_2 D = new G0_2();

    private final List<Object> items;

    public G0_2(Object... items) {
        this.items = Arrays.asList(items);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
