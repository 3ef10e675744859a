package app.player

import android.util.Log

/** Verbose ABR logging, on for debuggable builds or the EthioAbr tag. */
object AbrLog {
  @JvmField var enabled = false

  fun log(message: String) {
    if (enabled) Log.i("EthioAbr", message)
  }
}
