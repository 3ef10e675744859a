package app.player

/**
 * Reports the player's state changes; after a playback error a live source is started again at
 * its live position, up to liveSegmentRetries times.
 */
class PlayerEventListener(val session: PlayerSession) : S.Listener {
  override fun onEvents() {
    PlayerSession.reportState(session)
  }

  override fun onPlayerError(error: Exception) {
    session.sourceFailed = true
    session.log("error ${error.javaClass.simpleName}: ${error.message}")
    val live = session.getCurrentWindow()?.a() ?: false
    if (live && session.retryCount < session.config.liveSegmentRetries) {
      session.retryCount++
      session.seekToLiveEdge()
    }
  }
}
