package app.player

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import okhttp3.OkHttpClient
import java.util.concurrent.atomic.AtomicLong

/**
 * Mobile boost: while enabled, the system is asked for the mobile network, and sources created
 * while it is up load over it; [counter] counts the bytes they carry.
 */
object MobileBoost {
  val counter = AtomicLong()
  @Volatile var network: Network? = null
  private var manager: ConnectivityManager? = null
  private var callback: ConnectivityManager.NetworkCallback? = null

  @Synchronized
  fun enable(context: Context) {
    if (callback != null) return
    val connectivity = context.getSystemService(ConnectivityManager::class.java)
    val request = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .build()
    val networkCallback = object : ConnectivityManager.NetworkCallback() {
      override fun onAvailable(available: Network) {
        network = available
      }

      override fun onLost(lost: Network) {
        if (network == lost) network = null
      }
    }
    connectivity.requestNetwork(request, networkCallback)
    manager = connectivity
    callback = networkCallback
  }

  @Synchronized
  fun disable() {
    callback?.let { manager?.unregisterNetworkCallback(it) }
    callback = null
    manager = null
    network = null
  }

  fun stats(): Map<String, Any?> =
      mapOf("enabled" to (callback != null), "active" to (network != null), "bytes" to counter.get())

  /** The client over the mobile network while it is up, counting response bytes; else base itself. */
  fun client(base: OkHttpClient): OkHttpClient {
    val mobile = network ?: return base
    return base.newBuilder()
        .socketFactory(mobile.socketFactory)
        .addNetworkInterceptor { chain ->
          val response = chain.proceed(chain.request())
          counter.addAndGet(response.body?.contentLength()?.coerceAtLeast(0L) ?: 0L)
          response
        }
        .build()
  }
}
