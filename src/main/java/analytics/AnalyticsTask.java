/*
 * Runs one Firebase Analytics operation chosen by mode on whatever thread executes it, and reports
 * the outcome through an EmbedResolver. Modes 0 and 1 schedule a DeferredCall with
 * Tasks.callAsync, wait on it with Tasks.await and pass its value to success. Any other mode calls
 * the SDK object in field a and succeeds with null. Every path reads the lateinit analytics from
 * the shared AnalyticsHolder when run executes, so the holder must be set up first, and any
 * exception ends in the resolver's error.
 */
package analytics;

import tasks.EmbedResolver;
import tasks.TaskFuture;

import com.google.android.gms.internal.measurement.B3_2;
import com.google.android.gms.internal.measurement.p3_2;
import com.google.android.gms.internal.measurement.r3_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import calls.DeferredCall;

import tasksupport.Tasks;

public final class AnalyticsTask implements Runnable {
  /**
   * Picks the branch in run: 0 and 1 differ only in the DeferredCall variant and the operation
   * named in their failure message, and every other value takes the default branch.
   */
  public final int mode;
  public final EmbedResolver result;
  public final AnalyticsHolder holder;
  public AnalyticsTask(EmbedResolver embedResolver, AnalyticsHolder analyticsHolder, int mode) {
    this.mode = mode;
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
          // A null analytics makes this call throw UninitializedPropertyAccessException, which the
          // outer catch sends to error instead of letting it escape run.
          if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
          }
          TaskFuture embedTask;
          try {
            embedTask = Tasks.callAsync(firebaseAnalytics.b(), new DeferredCall(firebaseAnalytics, 1));
          } catch (RuntimeException e) {
            B3_2 sdk = firebaseAnalytics.a;
            // getClass throws NullPointerException if field a is null, and that also ends in
            // error.
            sdk.getClass();
            sdk.c(new r3_2(sdk, "Failed to schedule task for getSessionId", null));
            embedTask = Tasks.forException(e);
          }
          embedResolver.success(Tasks.await(embedTask));
          return;
        } catch (Exception e) {
          embedResolver.error(e);
          return;
        }
      case 1:
        embedResolver = result;
        try {
          FirebaseAnalytics firebaseAnalytics = holder.analytics;
          if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
          }
          TaskFuture embedTask;
          try {
            embedTask = Tasks.callAsync(firebaseAnalytics.b(), new DeferredCall(firebaseAnalytics, 0));
          } catch (RuntimeException e) {
            B3_2 sdk = firebaseAnalytics.a;
            sdk.getClass();
            sdk.c(new r3_2(sdk, "Failed to schedule task for getAppInstanceId", null));
            embedTask = Tasks.forException(e);
          }
          embedResolver.success(Tasks.await(embedTask));
          return;
        } catch (Exception e) {
          embedResolver.error(e);
          return;
        }
      default:
        embedResolver = result;
        try {
          FirebaseAnalytics firebaseAnalytics = holder.analytics;
          if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
          }
          B3_2 sdk = firebaseAnalytics.a;
          sdk.getClass();
          sdk.c(new p3_2(sdk));
          embedResolver.success(null);
          return;
        } catch (Exception e) {
          embedResolver.error(e);
          return;
        }
    }
  }

  /**
   * Fixes mode at 2, so run always takes the default branch.
   */
  public AnalyticsTask(AnalyticsHolder analyticsHolder, EmbedResolver embedResolver) {
    this.mode = 2;
    this.holder = analyticsHolder;
    this.result = embedResolver;
  }
}
