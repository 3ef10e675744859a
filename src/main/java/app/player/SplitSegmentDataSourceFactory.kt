/*
 * Opening a split source first opens one range source only to learn the segment's length, then
 * closes it and either hands the whole read to a base source or fetches every part on its own
 * thread and joins the bytes into one in-memory buffer. The read method serves from that buffer,
 * or else from the base source, and close releases both, so an instance can be opened again.
 */
package app.player

import datasource.DataSource
import datasource.DataSpec
import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * Reads a segment of at least parts * partBytes bytes as [parts] range requests at once through
 * [rangeFactory]; smaller segments, unknown lengths and a failed split read go through [baseFactory].
 */
class SplitSegmentDataSourceFactory(
    val baseFactory: X.g_2,
    val rangeFactory: X.g_2,
    val onSplitFailed: (Exception) -> Unit,
    val parts: Int,
    val partBytes: Long,
) : X.g_2 {
  override fun create(): DataSource = SplitSource()

  inner class SplitSource : DataSource {
    private var whole: DataSource? = null
    private var buffered: ByteArrayInputStream? = null

    override fun open(dataSpec: DataSpec): Long {
      val first = rangeFactory.create()
      // When parts is 1 or less, the range source is never opened, and a length of -1 sends the
      // read down the whole path.
      val length = if (parts > 1) first.open(dataSpec) else -1L
      // A length reported as -1 is always below the threshold, so an unknown length reads whole.
      if (length < parts * partBytes) {
        if (parts > 1) first.close()
        return openWhole(dataSpec)
      }
      first.close()
      return try {
        // Rounded-up part size: for a length of 2,000,001 in 4 parts, size is 500,001, and the
        // last part starts at 1,500,003 and takes 499,998 bytes.
        val size = (length + parts - 1) / parts
        val pool = Executors.newFixedThreadPool(parts)
        try {
          val reads = (0 until parts).map { index ->
            pool.submit(Callable {
              val start = index * size
              DataSource.readAll(rangeFactory.create(), DataSpec(dataSpec.uri, 1, null, dataSpec.httpRequestHeaders,
                  dataSpec.position + start, minOf(size, length - start), dataSpec.key, dataSpec.flags))
            })
          }
          // The get calls wait in index order, so the parts join in file order; a part that fails
          // throws here and is caught below.
          val bytes = reads.map { it.get() }.fold(ByteArray(0)) { all, part -> all + part }
          buffered = ByteArrayInputStream(bytes)
          bytes.size.toLong()
        } finally {
          pool.shutdown()
        }
      } catch (e: Exception) {
        // The base source reopens the original spec from its start, so a caller sees the same
        // bytes as on a split read.
        onSplitFailed(e)
        openWhole(dataSpec)
      }
    }

    private fun openWhole(dataSpec: DataSpec): Long {
      val source = baseFactory.create()
      whole = source
      return source.open(dataSpec)
    }

    // At the buffer's end, read returns -1 rather than null, so the whole source is used only when
    // no buffer was made.
    override fun read(buffer: ByteArray, offset: Int, length: Int): Int =
        buffered?.read(buffer, offset, length) ?: whole?.read(buffer, offset, length) ?: throw IOException("not open")

    override fun close() {
      whole?.close()
      whole = null
      buffered = null
    }
  }
}
