package support

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** Kind 3: hands the embed resolver's results to the owner's main thread. */
class ResolverDelegate(val kind: Int, val owner: Any) : Executor {
  private val main = Handler(Looper.getMainLooper())

  override fun execute(command: Runnable) {
    main.post(command)
  }
}
