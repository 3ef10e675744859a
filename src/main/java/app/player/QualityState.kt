package app.player

/**
 * Shared between the session and its track selections. The session writes it on the main thread;
 * selections read it on the loading thread, so each field is volatile.
 */
class QualityState {
  @Volatile var hint = QualityHint(null, null, false)
  @Volatile var maxBitrate = Int.MAX_VALUE
  /** Bumped when the height or highest choice changes, so selections decide again at once. */
  @Volatile var generation = 0
  /** The remembered bandwidth of the source's host, used for the first choice. */
  @Volatile var startEstimate: Long? = null
}
