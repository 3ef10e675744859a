package app.tasks;

/**
 * Work whose result DispatchRunnable task 1 hands to a task source; a thrown exception becomes the
 * source's failure.
 */
public interface ResultSupplier {
    Object get() throws Exception;
}
