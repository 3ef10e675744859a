package app.player

import android.content.Context
import android.net.Uri
import okhttp3.OkHttpClient
import java.util.Locale
import java.util.concurrent.TimeUnit

/** The HTTP clients and data-source factories of the sessions. */
object DataSources {
  /** Hosts whose cronet load failed are kept in these preferences for a day. */
  const val CRONET_FAILED_MAX_AGE_MS = 24 * 60 * 60 * 1000L

  @Volatile var client: OkHttpClient? = null
  @Volatile var segmentClient: OkHttpClient? = null

  /** The shared client, with the config's timeouts. */
  @Synchronized
  fun baseClient(config: PlayerConfig): OkHttpClient {
    val current = client
    if (current != null) return current
    return OkHttpClient.Builder()
        .connectTimeout(config.connectTimeoutMs, TimeUnit.MILLISECONDS)
        .readTimeout(config.readTimeoutMs, TimeUnit.MILLISECONDS)
        .build()
        .also { client = it }
  }

  /** A factory sending headers with every request, over cronet's engine or the OkHttp client. */
  fun create(context: Context, config: PlayerConfig, type: String, headers: Map<String, String>): X.w {
    val http = if (type == "cronet") CronetWarmUp.engine(context, config).client else baseClient(config)
    val factory = Z.a_2(MobileBoost.client(http))
    factory.a.d(headers)
    return X.w(context, factory)
  }

  /** "cronet" when the config asks for it, unless the host failed with it within a day. */
  fun pickSourceType(context: Context, config: PlayerConfig, uri: String?): String {
    if (config.httpStack != "cronet") return "okhttp"
    val host = uri?.let { runCatching { Uri.parse(it).host }.getOrNull() }?.lowercase(Locale.ROOT) ?: return "cronet"
    val failedAt = context.applicationContext.getSharedPreferences("ethio_cronet_failed", Context.MODE_PRIVATE).getLong(host, 0L)
    return if (failedAt != 0L && System.currentTimeMillis() - failedAt < CRONET_FAILED_MAX_AGE_MS) "okhttp" else "cronet"
  }
}
