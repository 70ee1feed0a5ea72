/*
 * Serializes int arrays through a builder object whose a field is the backing array and b the fill
 * count. A builder seeded from an existing array starts with its count at that array's length;
 * each decoded int is stored at the count, which then advances, and encoding writes the first size
 * ints in index order.
 */
package unnamed

object IntArraySerializer : PrimitiveArraySerializer(IntSerializer) {
        override fun d(array: Any): Int {
                val value = array as IntArray
                return value.size
        }
        override fun f(decoder: Decoder, index: Int, target: Any) {
                val builder = target as pn2
                val value = decoder.r(descriptor, index)
                mw3.c(builder)
                val buffer = builder.a
                val position = builder.b
                // With count 3 the value goes to slot 3 and count becomes 4.
                builder.b = position + 1
                buffer[position] = value
        }
        override fun g(data: Any): Any {
                val array = data as IntArray
                return pn2().apply {
                        this.a = array
                        this.b = array.size
                        this.b(10)
                }
        }
        override fun j(): Any {
                return IntArray(0)
        }
        override fun k(encoder: Encoder, value: Any, size: Int) {
                val content = value as IntArray
                for (i in 0 until size) {
                        val element = content[i]
                        (encoder as StreamingEncoder).w(i, element, descriptor)
                }
        }
}
