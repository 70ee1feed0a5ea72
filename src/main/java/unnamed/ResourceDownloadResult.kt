package unnamed

/**
 * What IntLimiter.downloadResource tells of one download: the response code, the copied headers,
 * the ETag and content type, and whether the file was written.
 */
class ResourceDownloadResult(
    @JvmField val statusCode: Int,
    @JvmField val headers: FailureLogEntry,
    @JvmField val eTag: String,
    @JvmField val contentType: String?,
    @JvmField val success: Boolean
)
