// Stand-in for Play services' TaskCompletionSource: b sets the result, a the failure; a second set fails.
package E2;

public class j_2 {
    public boolean complete;
    public Object result;
    public Exception exception;

    public synchronized void b(Object value) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        result = value;
    }

    public synchronized void a(Exception e) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        exception = e;
    }
}
