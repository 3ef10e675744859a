package handlers

import app.player.PlayerSession
import channel.EventSink
import channel.SessionCallback

/** Kind 15: the stream handler of a session's events channel; it keeps the sink while listened to. */
class EventStreamHandler(val kind: Int, val session: PlayerSession) : SessionCallback {
  override fun setListener(arguments: Any?, events: EventSink) {
    session.eventSink = events
  }

  override fun clearSession(arguments: Any?) {
    session.eventSink = null
  }
}
