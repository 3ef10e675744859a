// Stand-in for Guava's ImmutableList as media3 uses it (shaded): a read-only list.
package G2;

import java.util.AbstractList;
import java.util.Collection;
import java.util.NoSuchElementException;

public abstract class N_2 extends AbstractList<Object> {
    /** The empty iterator. */
    public static final K_2 A = new K_2() {
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public Object next() {
            throw new NoSuchElementException();
        }
    };

    /** copyOf: a list holding the collection's elements in order. */
    public static N_2 r(Collection elements) {
        if (elements instanceof N_2) {
            return (N_2) elements;
        }
        return elements.isEmpty() ? G0_2.D : new G0_2(elements.toArray());
    }
}
