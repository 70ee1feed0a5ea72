/*
 * Holds an AES-GCM IV and its ciphertext, and compares, hashes and prints both arrays by content,
 * so two results with equal bytes are equal.
 */
package unnamed

class AesGcmResult(
    val iv: ByteArray,
    val encryptedBytes: ByteArray,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AesGcmResult

        if (!iv.contentEquals(other.iv)) return false
        if (!encryptedBytes.contentEquals(other.encryptedBytes)) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines both content hashes with multiplier 31, using the same two arrays that equals
        // checks.
        var result = iv.contentHashCode()
        result = 31 * result + encryptedBytes.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "AESGCMCryptResult(iv=${iv.contentToString()}, encryptedBytes=${encryptedBytes.contentToString()})"
    }

}
