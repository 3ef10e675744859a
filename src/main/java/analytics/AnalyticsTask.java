package analytics;

import tasks.EmbedResolver;
import tasks.TaskFuture;

import com.google.android.gms.internal.measurement.B3_2;
import com.google.android.gms.internal.measurement.p3_2;
import com.google.android.gms.internal.measurement.r3_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import checks.ObjectUtil;

import calls.DeferredCall;

import tasksupport.Tasks;

/**
 * Mode 0 fetches the session id and mode 1 the app instance id. Any other mode hands a p3_2 to the
 * SDK.
 */
public final class AnalyticsTask implements Runnable {
  public final int mode;
  public final EmbedResolver result;
  public final AnalyticsHolder holder;
  public AnalyticsTask(EmbedResolver embedResolver, AnalyticsHolder analyticsHolder, int i) {
    this.mode = i;
    this.result = embedResolver;
    this.holder = analyticsHolder;
  }

  @Override
  public final void run() {
    EmbedResolver embedResolver;
    switch (mode) {
      case 0:
        embedResolver = result;
        try {
          FirebaseAnalytics firebaseAnalytics = holder.analytics;
          // The throw after requireNonNull makes sure this path always throws. The outer catch
          // then sends that exception to error, so the resolver still hears back.
          if (firebaseAnalytics == null) {
            ObjectUtil.requireNonNull("analytics");
            throw null;
          }
          TaskFuture embedTask;
          try {
            embedTask = Tasks.callAsync(firebaseAnalytics.b(), new DeferredCall(firebaseAnalytics, 1));
          } catch (RuntimeException e) {
            B3_2 sdk = firebaseAnalytics.a;
            // getClass throws NullPointerException if the SDK field is null, before any log entry
            // is built.
            sdk.getClass();
            sdk.c(new r3_2(sdk, "Failed to schedule task for getSessionId", null));
            embedTask = Tasks.forException(e);
          }
          // Waits for the task, then passes its value to success. Anything thrown while waiting
          // reaches the catch below.
          embedResolver.success(Tasks.await(embedTask));
          return;
        } catch (Exception e) {
          embedResolver.error(e);
          return;
        }
      case 1:
        embedResolver = result;
        try {
          FirebaseAnalytics firebaseAnalytics2 = holder.analytics;
          if (firebaseAnalytics2 == null) {
            ObjectUtil.requireNonNull("analytics");
            throw null;
          }
          TaskFuture embedTask3;
          try {
            embedTask3 = Tasks.callAsync(firebaseAnalytics2.b(), new DeferredCall(firebaseAnalytics2, 0));
          } catch (RuntimeException e2) {
            B3_2 sdk2 = firebaseAnalytics2.a;
            sdk2.getClass();
            sdk2.c(new r3_2(sdk2, "Failed to schedule task for getAppInstanceId", null));
            embedTask3 = Tasks.forException(e2);
          }
          embedResolver.success(Tasks.await(embedTask3));
          return;
        } catch (Exception e2) {
          embedResolver.error(e2);
          return;
        }
      default:
        embedResolver = result;
        try {
          FirebaseAnalytics firebaseAnalytics3 = holder.analytics;
          if (firebaseAnalytics3 == null) {
            ObjectUtil.requireNonNull("analytics");
            throw null;
          }
          B3_2 sdk3 = firebaseAnalytics3.a;
          sdk3.getClass();
          // Success is sent as soon as c returns. Nothing from that call is waited for.
          sdk3.c(new p3_2(sdk3));
          embedResolver.success(null);
          return;
        } catch (Exception e3) {
          embedResolver.error(e3);
          return;
        }
    }
  }

  /**
   * Fixes mode 2, which runs the default branch of run.
   */
  public AnalyticsTask(AnalyticsHolder analyticsHolder, EmbedResolver embedResolver) {
    this.mode = 2;
    this.holder = analyticsHolder;
    this.result = embedResolver;
  }
}
