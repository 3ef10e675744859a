package android.support.v4.media.session

import app.player.QualityHint

/** Reads a quality map: "height" (a locked height), "bitrate" (a cap) and "highest"; null is automatic. */
object b_2 {
  @JvmStatic
  fun i(map: Map<*, *>?): QualityHint = QualityHint(
      (map?.get("height") as Number?)?.toInt(),
      (map?.get("bitrate") as Number?)?.toInt(),
      map?.get("highest") == true,
  )
}
