package unnamed

/**
 * ExoPlayer's filtering playlist-parser factory (wraps each parser with the stream keys in current),
 * moved out of CheerActionHandler: the library's own copy runs inside its jar.
 */
class FilteringParserFactory(
    @JvmField val kind: Int,
    @JvmField var value: Any?,
    @JvmField var current: Any?
) : ReaderFactory {

    /**
     * The new reader is wrapped together with the list held in current, the same way createDefault
     * does it.
     */
    override fun create(source: ReadSource, options: ReadOptions): ContentReader {
        val reader = SimpleContentReader(source, options)
        val list = current as List<*>
        return DelegateHolder(reader, list, false, 24)
    }

    override fun createDefault(): ContentReader {
        return DelegateHolder((value as DefaultReaderFactory).createDefault(), current as List<*>, false, 24)
    }
}
