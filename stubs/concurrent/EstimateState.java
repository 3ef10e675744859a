// Stand-in for media3's future helpers: a future already set to a value.
package concurrent;

import com.google.common.util.concurrent.SettableFuture;

public final class EstimateState {
    private EstimateState() {
    }

    public static SettableFuture<Object> immediate(Object value) {
        SettableFuture<Object> result = SettableFuture.create();
        result.set(value);
        return result;
    }
}
