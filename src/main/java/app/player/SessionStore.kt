package app.player

import android.content.Context
import android.content.SharedPreferences
import kotlin.math.pow
import kotlin.math.roundToLong

/**
 * Remembered bandwidth medians, per network type ("sessions_<type>") and per host
 * ("host_<type>_<host>"), each a list of "time:value" entries.
 */
class SessionStore(val context: Context, val config: PlayerConfig) {
  val prefs: SharedPreferences by lazy { context.getSharedPreferences("ethio_bandwidth", Context.MODE_PRIVATE) }

  /** The entries under key, oldest first, without those older than bandwidthMemoryMaxAgeMs. */
  fun readRecent(key: String, now: Long): List<Pair<Long, Long>> {
    val stored = prefs.getString(key, null) ?: return emptyList()
    return stored.split(";").mapNotNull { entry ->
      val parts = entry.split(":")
      val time = parts.getOrNull(0)?.toLongOrNull()
      val value = parts.getOrNull(1)?.toLongOrNull()
      if (time == null || value == null || now - time > config.bandwidthMemoryMaxAgeMs) null else time to value
    }
  }

  /** The mean of the entries, each weighted by half for every bandwidthMemoryHalfLifeMs of age; null if none. */
  fun bestOf(now: Long, entries: List<Pair<Long, Long>>): Long? {
    if (entries.isEmpty()) return null
    var weightSum = 0.0
    var valueSum = 0.0
    for ((time, value) in entries) {
      val weight = 0.5.pow((now - time).coerceAtLeast(0L).toDouble() / config.bandwidthMemoryHalfLifeMs)
      weightSum += weight
      valueSum += weight * value
    }
    return if (weightSum > 0.0) (valueSum / weightSum).roundToLong() else null
  }

  companion object {
    /** Network types whose bandwidth is remembered: wifi, 2G, 3G, 4G, ethernet, 5G SA and NSA. */
    val sessionKinds = setOf(2, 3, 4, 5, 7, 9, 10)

    fun hostKey(networkType: Int, host: String) = "host_${networkType}_${host.lowercase()}"
  }
}
