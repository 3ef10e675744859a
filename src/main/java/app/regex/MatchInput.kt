package app.regex

/**
 * Text to split, and how to find a delimiter in it: finder(text, from) gives the index and length
 * of the first match at or after from, or null when there is none.
 */
class MatchInput(
    val text: CharSequence,
    val finder: (CharSequence, Int) -> Pair<Int, Int>?,
)
