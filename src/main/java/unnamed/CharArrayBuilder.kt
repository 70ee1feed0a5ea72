/*
 * Growable char buffer whose live content is its first length chars; getItem returns a copy
 * trimmed to that length.
 */
package unnamed

class CharArrayBuilder : PrimitiveCollection() {
    lateinit var buffer: CharArray
    var length: Int = 0

    public override fun getItem(): Any {
        return buffer.copyOf(length)
    }

    public override fun setPosition(requiredCapacity: Int) {
        if (buffer.size < requiredCapacity) {
            // Doubles the size, or jumps to requiredCapacity if that is larger. With size 8, a
            // need of 10 gives 16 and a need of 20 gives 20.
            val size = buffer.size * 2
            buffer = buffer.copyOf(if (requiredCapacity < size) size else requiredCapacity)
        }
    }

    public override fun getPosition(): Int {
        return length
    }
}
