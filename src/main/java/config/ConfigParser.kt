/*
 * Turns the loosely typed map from the UI into one PlayerConfig, using a small lookup helper per
 * value type and falling back to a fixed default for every key that is absent. The keys of the
 * nested buffer-discount map fill a SigmoidCurve in the same way.
 */
package config

import app.player.PlayerConfig
import app.player.SigmoidCurve

/** Builds a PlayerConfig from the UI's map: each key given overrides its default. */
object ConfigParser {
  fun parse(map: Map<*, *>?): PlayerConfig {
    // A null map gives a config made entirely of defaults.
    val m = map ?: emptyMap<Any?, Any?>()
    // Any Number is accepted and converted, so a value of 60000.0 for maxBufferMs yields 60000; a
    // value present but not a Number throws ClassCastException.
    fun int(key: String, default: Int) = (m[key] as Number?)?.toInt() ?: default
    fun long(key: String, default: Long) = (m[key] as Number?)?.toLong() ?: default
    fun float(key: String, default: Float) = (m[key] as Number?)?.toFloat() ?: default
    // A value present with the wrong type throws rather than falling back to the default.
    fun bool(key: String, default: Boolean) = m[key] as Boolean? ?: default
    fun string(key: String, default: String) = m[key] as String? ?: default
    // A missing curve map leaves every curve point at its default.
    val curve = m["abrBufferDiscount"] as Map<*, *>?
    fun point(key: String, default: Double) = (curve?.get(key) as Number?)?.toDouble() ?: default
    // The arguments are positional, so their order must match the PlayerConfig constructor; for
    // example, the default bandwidthMemoryMaxAgeMs is 7 × 24 × 3,600,000 = 604,800,000 ms.
    return PlayerConfig(
        int("minBufferMs", 15_000),
        int("maxBufferMs", 50_000),
        int("bufferForPlaybackMs", 2_500),
        int("bufferForPlaybackAfterRebufferMs", 5_000),
        long("liveTargetOffsetMs", 8_000),
        long("liveMinOffsetMs", 3_000),
        long("liveStartBufferMs", 2_000),
        long("liveDashMinBufferCapMs", 4_000),
        float("liveMinSpeed", 0.97f),
        float("liveMaxSpeed", 1.03f),
        int("minDurationForQualityIncreaseMs", 10_000),
        int("maxDurationForQualityDecreaseMs", 25_000),
        float("bandwidthFraction", 0.7f),
        int("maxBehindLiveWindowRecoveries", 3),
        long("progressIntervalMs", 500),
        long("connectTimeoutMs", 8_000),
        long("readTimeoutMs", 8_000),
        string("httpStack", "okhttp"),
        int("liveStartCapBps", 0),
        long("liveStartCapLiftBufferMs", 6_000),
        int("liveSegmentRetries", 3),
        bool("rememberBandwidth", false),
        long("bandwidthMemoryMaxAgeMs", 7 * 24 * 3_600_000L),
        long("bandwidthMemoryHalfLifeMs", 24 * 3_600_000L),
        string("ntpHost", "time.android.com"),
        bool("abrFastEstimator", false),
        long("abrSampleIntervalMs", 250),
        long("abrEstimateWindowMs", 10_000),
        long("abrSampleMinBytes", 32_768),
        int("abrMinIqrSamples", 5),
        bool("abrBufferRules", false),
        SigmoidCurve(point("start", 0.6), point("end", 1.0), point("centerMs", 8_000.0), point("scaleMs", 2_000.0), point("gamma", 1.0)),
        long("abrDownswitchLockMs", 4_000),
        int("abrBufferCriticalMs", 3_000),
        bool("abrAbandonSegments", false),
        long("standbyBufferMs", 3_000),
        int("rangeParts", 1),
        long("rangePartBytes", 262_144),
    )
  }
}
