package unnamed

class ByteSegment(val data: ByteArray, pos: Int, limit: Int, shared: Boolean, val owner: Boolean) {

    var next: ByteSegment? = null
    var prev: ByteSegment? = null
    var pos: Int = pos
    var limit: Int = limit
    var shared: Boolean = shared

    /**
     * A default segment has 8192 bytes, is owned and is not shared, so writes may go into it.
     */
    constructor() : this(ByteArray(8192), 0, 0, false, true)

    // Removes the segment from the list, returning the next segment
    fun pop(): ByteSegment? {
        // A lone segment links to itself, so popping it returns null.
        val result = if (next === this) null else next
        prev!!.next = next
        next!!.prev = prev
        next = null
        prev = null
        return result
    }

    // Inserts a new segment after this segment in the list
    fun push(segment: ByteSegment) {
        segment.prev = this
        segment.next = next
        next!!.prev = segment
        next = segment
    }

    // Creates a shared copy of this segment
    fun sharedCopy(): ByteSegment {
        // Both segments now read the same array, so the owner must not compact it in place.
        shared = true
        return ByteSegment(data, pos, limit, true, false)
    }

    // Writes byteCount bytes from this segment to another segment
    fun writeTo(sink: ByteSegment, byteCount: Int) {
        check(sink.owner) { "only owner can write" }

        // If the tail is too short, unread bytes move to the front. With pos 500, limit 8150 and
        // 200 bytes, 7650 bytes shift to 0, and 200 more fit.
        if (sink.limit + byteCount > 8192) {
            if (sink.shared) throw IllegalArgumentException()
            if (sink.limit + byteCount - sink.pos > 8192) throw IllegalArgumentException()
            sink.data.copyInto(
                sink.data,
                0,
                sink.pos,
                sink.pos + sink.limit - sink.pos
            )
            sink.limit -= sink.pos
            sink.pos = 0
        }

        data.copyInto(sink.data, sink.limit, pos, pos + byteCount)
        sink.limit += byteCount
        // The source gives up exactly the bytes it copied.
        pos += byteCount
    }
}
