package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;
import results.Failure;
import results.Success;
import tasks.EmbedTask;

/**
 * The analytics plugin's state: the FirebaseAnalytics its tasks call, and how a finished task
 * reaches the Dart side's pending result.
 */
public final class AnalyticsHolder {
  public FirebaseAnalytics analytics;

  public AnalyticsHolder(FirebaseAnalytics analytics) {
    this.analytics = analytics;
  }

  /**
   * A successful task completes the result with its value; a failed one with a firebase_analytics
   * error carrying the task's message, or the fallback text when the task has no exception.
   */
  public static void handleTask(EmbedTask task, PendingResult result) {
    if (task.isSuccessful()) {
      result.complete(new Success(task.getResult()));
      return;
    }
    Exception exception = task.getException();
    String message = exception != null ? exception.getMessage() : "An unknown error has occurred.";
    result.complete(new Failure(new PluginException("firebase_analytics", message)));
  }
}
