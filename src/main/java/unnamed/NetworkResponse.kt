/*
 * Holds one network response's status, timings, headers, body and delegate, keeps the data-class
 * equality, and hashes through a header map view.
 */
package unnamed

data class NetworkResponse(
    val code: Int,
    val requestMillis: Long,
    val responseMillis: Long,
    val headers: coil3.network.NetworkHeaders,
    val body: coil3.network.NetworkResponseBody?,
    val delegate: Any?
) {
    // Hashes the header and body contents rather than the wrapper objects.
    override fun hashCode(): Int {
        // Each step adds one field and multiplies by 31: for code 200 the seed is 6200, the
        // request time's hash is added before the next multiply, and the delegate is added last
        // without a multiply.
        var result = code * 31
        result = (result + requestMillis.hashCode()) * 31
        result = (result + responseMillis.hashCode()) * 31
        result = (headers.asMap().hashCode() + result) * 31
        result = (result + (if (body == null) 0 else body.hashCode())) * 31
        return result + (delegate?.hashCode() ?: 0)
    }
}
