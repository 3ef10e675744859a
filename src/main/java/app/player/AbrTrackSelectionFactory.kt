package app.player

import android.os.SystemClock
import kotlin.math.exp
import kotlin.math.pow

/**
 * Chooses the video rendition. A height or highest hint locks the choice; otherwise the highest
 * bitrate that fits bandwidthFraction of the estimate (discounted by the buffer level with
 * abrBufferRules) under the bitrate cap, switching up only with minDurationForQualityIncreaseMs
 * buffered and down only below maxDurationForQualityDecreaseMs (not within abrDownswitchLockMs of
 * an upswitch); below abrBufferCriticalMs the lowest is taken.
 */
class AbrTrackSelectionFactory(val config: PlayerConfig, val qualityState: QualityState) :
    trackselection.TrackSelection.Factory {

  override fun create(group: S.m0_2, tracks: IntArray, bandwidthMeter: v0.BandwidthMeter): trackselection.TrackSelection =
      Selection(group, tracks, bandwidthMeter)

  /** The share of the estimate used at the given buffer level. */
  fun bufferDiscount(bufferedMs: Long): Double {
    val curve = config.abrBufferDiscount
    val step = 1.0 / (1.0 + exp(-(bufferedMs - curve.centerMs) / curve.scaleMs))
    return curve.start + (curve.end - curve.start) * step.pow(curve.gamma)
  }

  /** The index to play for the limit and the bandwidth that may be used, bps. */
  fun choose(formats: List<S.u_2>, limit: QualityLimit, forceHighest: Boolean, usableBps: Double): Int {
    val indices = formats.indices.sortedBy { formats[it].k }
    if (limit.lockHeight != null) {
      return indices.lastOrNull { formats[it].x in 1..limit.lockHeight } ?: indices.first()
    }
    val capped = indices.filter { limit.maxBitrate == null || formats[it].k <= limit.maxBitrate }
        .ifEmpty { listOf(indices.first()) }
    if (limit.forceLowest) return capped.first()
    if (forceHighest) return capped.last()
    return capped.lastOrNull { formats[it].k <= usableBps } ?: capped.first()
  }

  inner class Selection(
      val group: S.m0_2,
      val tracks: IntArray,
      val bandwidthMeter: v0.BandwidthMeter,
  ) : trackselection.TrackSelection {
    val state = SelectorState().apply { generation = -1 }
    private var decided = false

    override fun getSelectedIndex() = state.selectedIndex

    override fun updateSelectedTrack(playbackPositionUs: Long, bufferedDurationUs: Long) {
      val formats = tracks.map { group.formats[it] }
      val hint = qualityState.hint
      val bufferedMs = bufferedDurationUs / 1000
      val limit = QualityLimit(
          hint.maxHeight,
          qualityState.maxBitrate.takeIf { it != Int.MAX_VALUE },
          decided && config.abrBufferRules && bufferedMs < config.abrBufferCriticalMs)
      val start = qualityState.startEstimate
      val estimate = if (!decided && start != null) start else bandwidthMeter.bitrateEstimate
      var usable = estimate * config.bandwidthFraction.toDouble()
      if (config.abrBufferRules) usable *= bufferDiscount(bufferedMs)
      val ideal = choose(formats, limit, hint.forceHighest, usable)
      val current = state.selectedIndex
      val now = SystemClock.elapsedRealtime()
      val fresh = !decided || state.generation != qualityState.generation || limit != state.qualityLimit
      val next = when {
        fresh || limit.forceLowest -> ideal
        formats[ideal].k > formats[current].k && bufferedMs < config.minDurationForQualityIncreaseMs -> current
        formats[ideal].k < formats[current].k && bufferedMs >= config.maxDurationForQualityDecreaseMs -> current
        formats[ideal].k < formats[current].k && state.lastSwitchTimeMs?.let { now - it < config.abrDownswitchLockMs } == true -> current
        else -> ideal
      }
      if (next != current || !decided) {
        AbrLog.log("select ${formats[next].x}p ${formats[next].k}bps estimate=$estimate buffered=${bufferedMs}ms")
        if (decided && formats[next].k > formats[current].k) state.lastSwitchTimeMs = now
      }
      decided = true
      state.selectedIndex = next
      state.qualityLimit = limit
      state.generation = qualityState.generation
    }
  }
}
