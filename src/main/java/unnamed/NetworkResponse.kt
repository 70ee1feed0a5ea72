package unnamed

data class NetworkResponse(
    val code: Int,
    val requestMillis: Long,
    val responseMillis: Long,
    val headers: ResponseHeaders,
    val body: ResponseBodyData?,
    val delegate: Any?
) {
    // Hashes the header and body contents rather than the wrapper objects.
    override fun hashCode(): Int {
        var result = code * 31
        result = CommonOutlines.hashLong(requestMillis, result, 31)
        result = CommonOutlines.hashLong(responseMillis, result, 31)
        result = (headers.values.hashCode() + result) * 31
        result = (result + (if (body == null) 0 else body.content.hashCode())) * 31
        return result + (delegate?.hashCode() ?: 0)
    }
}
