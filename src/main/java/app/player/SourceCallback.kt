package app.player

/**
 * Kind 0: told when a split segment read failed and the segment was read whole instead; the
 * session's source is marked failed and the request's header names are logged.
 */
class SourceCallback(val kind: Int, val session: PlayerSession, val headers: Map<String, String>) : (Exception) -> Unit {
  override fun invoke(error: Exception) {
    session.log("split failed ${error.javaClass.simpleName} headers=${headers.keys}")
    session.mainHandler.post { session.sourceFailed = true }
  }
}
