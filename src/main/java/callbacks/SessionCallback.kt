package callbacks

import app.player.PlayerSession

/** Kind 2: a load of the session's source failed, which marks the source as failed (on the main thread). */
class SessionCallback(val kind: Int, val session: PlayerSession) : Runnable {
  override fun run() {
    session.mainHandler.post { session.sourceFailed = true }
  }
}
