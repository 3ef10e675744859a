// Stand-in for Guava's SettableFuture as media3's session code uses it: a future set once from outside.
package concurrent;

import com.google.common.util.concurrent.AbstractFuture;

public final class SettableResult extends AbstractFuture<Object> {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }
}
