// Stand-in for Flutter's MethodCall as the plugin names it; the same object as X1.i_2.
package calls

open class Call(@JvmField val method: String, arguments: Any?) : X1.i_2(method, arguments) {
  /** The named argument; null without arguments. */
  fun argument(key: String): Any? = f(key)

  @Suppress("UNCHECKED_CAST")
  @JvmName("typedArgument")
  fun <T> argument(key: String): T? = f(key) as T?
}
