// Stand-in for Play services' Task: completes once, with a result or an exception, then tells its listeners.
package tasks;

import java.util.ArrayList;
import java.util.List;

public class EmbedTask {
    private boolean complete;
    private Object result;
    private Exception exception;
    private final List<OnCompleteListener> listeners = new ArrayList<>();

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /** Calls the listener once the task is complete, at once when it already is. */
    public EmbedTask addOnCompleteListener(OnCompleteListener listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onComplete(this);
        return this;
    }

    /** False when the task was already complete; otherwise completes it and tells the listeners. */
    boolean complete(Object value, Exception error) {
        List<OnCompleteListener> waiting;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = error;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener listener : waiting) {
            listener.onComplete(this);
        }
        return true;
    }
}
