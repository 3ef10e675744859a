// Stand-in for Guava's ImmutableList.Builder: collects elements, then builds the list.
package G2;

import java.util.ArrayList;

public class J {
    private final ArrayList elements;

    public J(int expectedSize) {
        this.elements = new ArrayList(expectedSize);
    }

    /** add. */
    public J c(Object element) {
        elements.add(element);
        return this;
    }

    /** build. */
    public G0_2 g() {
        return new G0_2(elements.toArray());
    }
}
