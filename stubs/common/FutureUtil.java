// Stand-in for media3's future helpers: applies a function to a future's value once it is there.
package common;

import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

public final class FutureUtil {
    private FutureUtil() {
    }

    public static ListenableFuture<Object> transform(ListenableFuture<?> future, Function<Object, Object> function) {
        return Futures.transform(future, function, MoreExecutors.directExecutor());
    }
}
