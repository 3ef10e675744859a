package app.player

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import datasource.DataSource
import datasource.DataSpec

/** Warms a source: reads its manifest through the session's data sources, so the connection is open. */
object PlayerWarmer {
  /** Answers true on the main thread when the manifest could be read, false when not. */
  fun warm(context: Context, config: PlayerConfig, source: Map<*, *>, callback: (Any?) -> Any?) {
    val uri = source["uri"] as String
    @Suppress("UNCHECKED_CAST")
    val headers = source["headers"] as? Map<String, String> ?: emptyMap()
    val type = if (source["preferOkHttp"] == true) "okhttp" else DataSources.pickSourceType(context, config, uri)
    val factory = DataSources.create(context, config, type, headers)
    val main = Handler(Looper.getMainLooper())
    val thread = Thread {
      val warmed = runCatching { DataSource.readAll(factory.create(), DataSpec(Uri.parse(uri))) }.isSuccess
      main.post { callback(warmed) }
    }
    thread.isDaemon = true
    thread.start()
  }
}
