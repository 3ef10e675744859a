package app.player

/** Settings of the fast bandwidth estimator. */
data class BandwidthConfig(
    val minIqrSamples: Int,
    val sampleMinBytes: Long,
    val estimateWindowMs: Long,
    val sampleIntervalMs: Long,
)
