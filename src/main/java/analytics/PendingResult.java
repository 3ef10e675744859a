package analytics;

import callbacks.Completer;

/**
 * The Dart side's pending reply to an analytics call; completed once with a Success or a Failure.
 */
public interface PendingResult extends Completer {
}
