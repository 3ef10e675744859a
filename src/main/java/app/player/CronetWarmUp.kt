package app.player

import android.content.Context
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** Kind 0: builds the cronet engine ahead of its first use, so the first cronet source starts sooner. */
class CronetWarmUp(val context: Context, val kind: Int) : Runnable {
  override fun run() {
    engine(context, null)
  }

  companion object {
    @Volatile private var engine: org.chromium.net.impl.CronetUrlRequestContext? = null

    /** The one engine, built on first use (with the config's timeouts when one is given). */
    @JvmStatic
    @Synchronized
    fun engine(context: Context, config: PlayerConfig?): org.chromium.net.impl.CronetUrlRequestContext {
      engine?.let { return it }
      val builder = OkHttpClient.Builder()
      if (config != null) {
        builder.connectTimeout(config.connectTimeoutMs, TimeUnit.MILLISECONDS)
            .readTimeout(config.readTimeoutMs, TimeUnit.MILLISECONDS)
      }
      return org.chromium.net.impl.CronetUrlRequestContext(context.applicationContext, builder.build()).also { engine = it }
    }
  }
}
