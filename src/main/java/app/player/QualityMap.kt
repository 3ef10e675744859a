package app.player

/** Reads a quality map: "height" (a locked height), "bitrate" (a cap) and "highest"; null is automatic. */
object QualityMap {
  @JvmStatic
  fun parse(map: Map<*, *>?): QualityHint = QualityHint(
      (map?.get("height") as Number?)?.toInt(),
      (map?.get("bitrate") as Number?)?.toInt(),
      map?.get("highest") == true,
  )
}
