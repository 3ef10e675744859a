package app.player

import java.io.IOException

/**
 * Load retries as the default policy, at most [maxRetries] times; every failed load is reported
 * through [onLoadError].
 */
class LoadErrorPolicy(val maxRetries: Int, val onLoadError: Runnable) : V3.u_2(maxRetries) {
  override fun getRetryDelayMsFor(dataType: Int, error: IOException, errorCount: Int): Long {
    onLoadError.run()
    return super.getRetryDelayMsFor(dataType, error, errorCount)
  }
}
