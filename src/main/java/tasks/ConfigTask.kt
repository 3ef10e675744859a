package tasks

import app.player.PlayerConfig

/** Kind 4: points the SNTP client at the config's ntpHost and syncs it on a daemon thread. */
class ConfigTask(val kind: Int, val config: PlayerConfig) : Runnable {
  override fun run() {
    y0.b_2.setNtpHost(config.ntpHost)
    val thread = Thread { y0.b_2.initialize() }
    thread.isDaemon = true
    thread.start()
  }
}
