package unnamed

import java.net.URL

/**
 * What DialogCallback.sendRequest returns for one batch upload: the HTTP status, the redirect
 * target of a 301/302/307 (else null), and the wait the server asked for before the next request.
 */
class TransportResponse(
    @JvmField val code: Int,
    @JvmField val redirectUrl: URL?,
    @JvmField val nextRequestMillis: Long
)
