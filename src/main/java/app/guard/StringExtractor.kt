/*
 * Yields each run of at least five printable ASCII bytes (codes 32 to 126) from data, in order.
 */
package app.guard

suspend fun SequenceScope<String>.extractStrings(data: ByteArray) {
    val sb = StringBuilder()

    for (byte in data) {
        // Masking turns a signed byte such as -1 into 255.
        val code = byte.toInt() and 0xFF
        if (code in 32..126) {
            sb.append(code.toChar())
        } else {
            if (sb.length >= 5) yield(sb.toString())
            sb.setLength(0)
        }
    }

    if (sb.length >= 5) yield(sb.toString())
}
