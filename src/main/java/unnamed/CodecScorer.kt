package unnamed

/**
 * Ranks a decoder: the higher score is preferred when codecs are sorted.
 */
interface CodecScorer {
    fun compareCodec(value: Any): Int
}
