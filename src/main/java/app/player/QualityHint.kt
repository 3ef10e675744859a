package app.player

/** The quality asked for: a height, a bitrate cap, or the highest track (all unset means automatic). */
data class QualityHint(val maxHeight: Int?, val maxBitrate: Int?, val forceHighest: Boolean)
