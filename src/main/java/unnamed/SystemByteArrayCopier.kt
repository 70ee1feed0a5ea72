package unnamed

// protobuf ByteString's System.arraycopy range copier (library internal), moved out of AppSupportUtils.
class SystemByteArrayCopier : RangeCopier {
    override fun copyRange(
        from: ByteArray,
        start: Int,
        length: Int
    ): ByteArray? {
        // Throws if start plus length runs past the source array or either is negative.
        val result = ByteArray(length)
        System.arraycopy(from, start, result, 0, length)
        return result
    }
}
