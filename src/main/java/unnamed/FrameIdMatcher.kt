package unnamed

/**
 * Tells whether a frame's four-character id belongs to the chunk type of the given major version.
 */
interface FrameIdMatcher {
    fun matchesChunkType(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean
}
