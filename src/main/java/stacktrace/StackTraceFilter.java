package stacktrace;

/**
 * Implementations choose which stack trace elements remain for an exception.
 */
public interface StackTraceFilter {

    /**
     * Filters the stack trace elements of an exception.
     *
     * @param stackTrace The original stack trace of the exception.
     * @return A filtered stack trace.
     */
    StackTraceElement[] filter(StackTraceElement[] stackTrace);
}
