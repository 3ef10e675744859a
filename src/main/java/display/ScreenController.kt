package display

import android.content.Context
import android.media.AudioManager

/** Kind 15: brightness goes through the attached activity's window, volume through the audio manager. */
class ScreenController(val context: Any, val kind: Int) {
  var activity: Any? = null

  /** The music stream's level and maximum. */
  fun mediaVolume(): Map<String, Int> {
    val am = (context as Context).getSystemService(Context.AUDIO_SERVICE) as AudioManager
    return mapOf(
        "level" to am.getStreamVolume(AudioManager.STREAM_MUSIC),
        "max" to am.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
    )
  }
}
