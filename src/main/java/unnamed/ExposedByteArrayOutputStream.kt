/*
 * getBuffer returns the live internal buffer; only its first size() bytes are written data.
 */
package unnamed

import java.io.ByteArrayOutputStream

class ExposedByteArrayOutputStream(
    size: Int
) : ByteArrayOutputStream(size) {

    fun getBuffer(): ByteArray = buf
}
