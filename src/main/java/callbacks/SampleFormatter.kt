package callbacks

/** Writes a remembered bandwidth entry as "time:value", the form SessionStore.readRecent reads. */
class SampleFormatter(val kind: Int) : (Pair<Long, Long>) -> CharSequence {
  override fun invoke(entry: Pair<Long, Long>): CharSequence = "${entry.first}:${entry.second}"
}
