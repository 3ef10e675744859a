package app.player

import android.net.Uri
import androidx.media3.exoplayer.dash.manifest.DashManifestParser
import java.io.InputStream

/** Parses DASH manifests, capping a live manifest's minBufferTime at [minBufferCapMs] (0 leaves it). */
class TunedManifestParser(val minBufferCapMs: Long) : DashManifestParser() {
  override fun parse(uri: Uri, input: InputStream): r0.Presentation {
    val presentation = super.parse(uri, input)
    if (presentation.live && minBufferCapMs > 0 && presentation.minBufferTimeUs > minBufferCapMs * 1000) {
      presentation.minBufferTimeUs = minBufferCapMs * 1000
    }
    return presentation
  }
}
