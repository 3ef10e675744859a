/*
 * Splits input.text into the ranges lying between successive matches of input.finder, ending with
 * the range after the last match. state is -1 until calculateNext fills range, 1 while range is
 * pending, 0 once exhausted.
 */
package app.regex

class MatchIterator(
    private val input: MatchInput
) : Iterator<IntRange> {
    private var state = -1
    private var range: IntRange? = null

    private var searchFrom: Int = 0.coerceIn(0, input.text.length)
    private var nextIndex: Int = searchFrom

    private fun calculateNext() {
        if (nextIndex < 0) {
            state = 0 // No more elements
            range = null
            return
        }

        // After an empty match at the text's end, the rest becomes the final range.
        if (nextIndex > input.text.length) {
            range = searchFrom..input.text.lastIndex
            nextIndex = -1
        } else {
            val match = input.finder(input.text, nextIndex)
            if (match == null) {
                range = searchFrom..input.text.lastIndex
                nextIndex = -1
            } else {
                val (idx, len) = match
                // E.g. from searchFrom 0, a match (3, 2) yields 0 until 3 and moves searchFrom to
                // 5.
                range = searchFrom until idx
                searchFrom = idx + len
                // An empty match moves the search one step on
                nextIndex = searchFrom + if (len == 0) 1 else 0
            }
        }

        state = 1
    }

    override fun hasNext(): Boolean {
        if (state == -1) calculateNext()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1) calculateNext()
        if (state == 0) throw NoSuchElementException()
        val result = range as IntRange
        range = null
        // Resetting to -1 makes the next call compute a fresh range.
        state = -1
        return result
    }
}
