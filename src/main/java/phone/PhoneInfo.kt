package phone

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.telephony.TelephonyManager
import java.util.Locale

/** The telephony state and country, and the phone settings screens. */
object PhoneInfo {
  fun state(context: Context): Map<String, Any?> {
    val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    return mapOf(
        "simState" to tm.simState,
        "simReady" to (tm.simState == TelephonyManager.SIM_STATE_READY),
        "operator" to tm.networkOperatorName,
        "roaming" to tm.isNetworkRoaming,
        "dataState" to tm.dataState,
    )
  }

  /** The network's country, else the SIM's, else the locale's (upper case). */
  fun country(context: Context): String {
    val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    val iso = tm.networkCountryIso.takeUnless { it.isNullOrEmpty() }
        ?: tm.simCountryIso.takeUnless { it.isNullOrEmpty() }
        ?: Locale.getDefault().country
    return iso.uppercase(Locale.ROOT)
  }

  /** Opens the settings page ("data", "roaming", "network" or "sim"; other pages open the main settings); false if none could. */
  fun openSettings(context: Context, page: String): Boolean {
    val action = when (page) {
      "data" -> Settings.ACTION_DATA_USAGE_SETTINGS
      "roaming" -> Settings.ACTION_DATA_ROAMING_SETTINGS
      "network" -> Settings.ACTION_WIRELESS_SETTINGS
      "sim" -> Settings.ACTION_NETWORK_OPERATOR_SETTINGS
      else -> Settings.ACTION_SETTINGS
    }
    return try {
      context.startActivity(Intent(action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
      true
    } catch (e: ActivityNotFoundException) {
      false
    }
  }
}
