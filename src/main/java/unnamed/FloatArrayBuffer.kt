package unnamed

class FloatArrayBuffer : PrimitiveCollection() {
    lateinit var values: FloatArray
    var size = 0

    /**
     * Returns a copy trimmed to size, not the backing array.
     */
    override fun getItem(): Any {
        return values.copyOf(size)
    }

    // Grows the backing array so it holds at least [position] values.
    override fun setPosition(position: Int) {
        if (values.size < position) {
            // Doubles the capacity, or grows straight to position if doubling falls short: 4 gives
            // 8, but 4 with position 10 gives 10.
            values = values.copyOf(values.size.times(2).coerceAtLeast(position))
        }
    }

    override fun getPosition(): Int {
        return this.size
    }
}
