package unnamed

/**
 * engine.io's polling transport write (POSTs the encoded packets, success/error handlers), moved out
 * of MetadataSource: the library's own copy runs inside the engine.io-client jar.
 */
class EngineIoPollingWriter {

    @JvmField
    var defaults: Any? = null

    @JvmField
    var inherit: Any? = null

    fun accept(value: Any?) {
        val text = value as String?
        val client = defaults as ApiClient
        val options = RequestOptions()
        options.method = "POST"
        options.content = text
        val request = client.createRequest(options)
        request.on("success", SuccessHandler(inherit as ResultCallback?, 1))
        request.on("error", ErrorHandler(client, 2))
        request.send()
    }
}
