package unnamed

// The iterator does the work, reading input, limit and getNextMatch from this sequence.
class CharRangeSequence(val input: CharSequence, val limit: Int, val getNextMatch: CharSequence.(Int) -> Pair<Int, Int>?) : Sequence<IntRange> {
    /**
     * Each range is found by calling getNextMatch from the current index.
     */
    override fun iterator(): Iterator<IntRange> = kotlin.text.`DelimitedRangesSequence$iterator$1`(this)
}
