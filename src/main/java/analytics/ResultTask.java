/*
 * Completes an EmbedResolver on whatever thread runs it, with an answer picked by mode.
 */
package analytics;

import tasks.EmbedResolver;

import com.google.firebase.messaging.FirebaseMessaging;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import java.util.HashMap;

import tasksupport.Tasks;

public final class ResultTask implements Runnable {
  public final EmbedResolver result;
  public final int mode;

  public ResultTask(int mode, EmbedResolver embedResolver) {
    this.mode = mode;
    this.result = embedResolver;
  }

  @Override
  public final void run() {
    EmbedResolver embedResolver = this.result;
    switch (this.mode) {
      case 0:
        try {
          // Mode 0 answers with a new empty map, while modes 1 and 3 answer with null.
          embedResolver.success(new HashMap());
          return;
        } catch (Exception e) {
          embedResolver.error(e);
          return;
        }
      case 1:
        try {
          embedResolver.success(null);
          return;
        } catch (Exception e) {
          embedResolver.error(e);
          return;
        }
      case 2:
        // Mode 2 leaves completion to FlutterFirebasePluginRegistry.a, which receives the
        // resolver.
        FlutterFirebasePluginRegistry.a(embedResolver);
        return;
      case 3:
        try {
          embedResolver.success(null);
          return;
        } catch (Exception e) {
          embedResolver.error(e);
          return;
        }
      case 4:
        // Unlike modes 1 and 3, mode 4 has no catch, so an exception from success propagates out
        // of run.
        embedResolver.success(null);
        return;
      default:
        try {
          // Any other mode waits on the task from FirebaseMessaging.d().b() and only then succeeds
          // with null; a failure goes to error.
          Tasks.await(FirebaseMessaging.d().b());
          embedResolver.success(null);
          return;
        } catch (Exception e) {
          embedResolver.error(e);
          return;
        }
    }
  }
}
