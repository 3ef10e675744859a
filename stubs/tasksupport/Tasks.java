// Stand-in for Play services' Tasks helpers: run a call on an executor as a task, a failed task, and waiting for a task.
package tasksupport;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import tasks.EmbedResolver;
import tasks.EmbedTask;
import tasks.TaskFuture;

public final class Tasks {
    private Tasks() {
    }

    public static TaskFuture callAsync(Executor executor, Callable<?> callable) {
        EmbedResolver resolver = new EmbedResolver();
        executor.execute(() -> {
            Object value;
            try {
                value = callable.call();
            } catch (Exception e) {
                resolver.error(e);
                return;
            }
            resolver.success(value);
        });
        return resolver.task;
    }

    public static TaskFuture forException(Exception exception) {
        EmbedResolver resolver = new EmbedResolver();
        resolver.error(exception);
        return resolver.task;
    }

    /** Blocks until the task completes; gives its result or throws its exception wrapped. */
    public static Object await(EmbedTask task) throws ExecutionException, InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        task.addOnCompleteListener(t -> done.countDown());
        done.await();
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }
}
