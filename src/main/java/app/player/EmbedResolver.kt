package app.player

import okhttp3.OkHttpClient
import okhttp3.Request
import support.ResolverDelegate
import java.util.concurrent.TimeUnit

/**
 * Finds the stream in an embed page: the first .m3u8 or .mpd url in the page (on [host] when one
 * is given). The answer is a map with "uri" and "type" ("hls" or "dash"), or with "error" when the
 * page could not be read in time or names no stream.
 */
class EmbedResolver(val delegate: ResolverDelegate) {
  fun resolve(page: String, headers: Map<*, *>, host: String?, timeoutMs: Long, callback: (Any?) -> Any?) {
    val thread = Thread {
      val answer = try {
        val client = OkHttpClient.Builder().callTimeout(timeoutMs, TimeUnit.MILLISECONDS).build()
        val request = Request.Builder().url(page)
        for ((key, value) in headers) request.header(key.toString(), value.toString())
        val body = client.newCall(request.build()).execute().use { response ->
          if (!response.isSuccessful) throw java.io.IOException("HTTP ${response.code}")
          response.body!!.string()
        }
        find(page, body, host)
      } catch (e: Exception) {
        mapOf("error" to e.javaClass.simpleName)
      }
      delegate.execute { callback(answer) }
    }
    thread.isDaemon = true
    thread.start()
  }

  companion object {
    private val STREAM = Regex("""(?:https?:)?//[^\s"'<>\\]+?\.(m3u8|mpd)(?:\?[^\s"'<>\\]*)?|[^\s"'<>\\=]+?\.(m3u8|mpd)(?:\?[^\s"'<>\\]*)?""")

    /** The stream named in the page, resolved against the page's url. */
    fun find(page: String, body: String, host: String?): Map<String, Any?> {
      val base = java.net.URI.create(page)
      for (match in STREAM.findAll(body.replace("\\/", "/"))) {
        val uri = runCatching { base.resolve(match.value.trim()) }.getOrNull() ?: continue
        if (host != null && uri.host != host) continue
        val type = if (match.groupValues[1].ifEmpty { match.groupValues[2] } == "mpd") "dash" else "hls"
        return mapOf("uri" to uri.toString(), "type" to type)
      }
      return mapOf("error" to "noStream")
    }
  }
}
