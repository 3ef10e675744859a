// Stand-in for Guava's UnmodifiableIterator: an iterator that cannot remove.
package G2;

import java.util.Iterator;

public abstract class K_2 implements Iterator {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
