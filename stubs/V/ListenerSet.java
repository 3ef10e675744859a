// Stand-in for media3's ListenerSet: a copy-on-write set of listeners; a adds, b removes.
package V;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerSet<T> implements Iterable<T> {
    private final CopyOnWriteArrayList<T> listeners = new CopyOnWriteArrayList<>();

    public void a(T listener) {
        listeners.addIfAbsent(listener);
    }

    public void b(T listener) {
        listeners.remove(listener);
    }

    @Override
    public Iterator<T> iterator() {
        return listeners.iterator();
    }
}
