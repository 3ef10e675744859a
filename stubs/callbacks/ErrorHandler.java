// Stand-in for the Firebase plugins' error helper: completes a callback with the task's failure.
package callbacks;

import results.Failure;

public final class ErrorHandler {
    public static void fail(Completer completer, Exception exception) {
        completer.complete(new Failure(exception != null ? exception : new Exception("An unknown error has occurred.")));
    }
}
