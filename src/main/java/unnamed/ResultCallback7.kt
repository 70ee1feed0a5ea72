package unnamed

/**
 * Sees an outgoing request before it is sent and may change it.
 */
interface ResultCallback7 {
    fun onResult(request: com.google.api.client.http.HttpRequest)
}
