// Stand-in for Play services' TaskCompletionSource: completes its task once, with a value or an exception.
package tasks;

import java.util.Objects;

public class EmbedResolver {
    public final TaskFuture task = new TaskFuture();

    public void success(Object value) {
        if (!task.complete(value, null)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void error(Exception exception) {
        Objects.requireNonNull(exception, "Exception must not be null");
        if (!task.complete(null, exception)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
