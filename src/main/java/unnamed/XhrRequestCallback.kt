/*
 * Turns an OkHttp call's outcome into events on the HttpRequestEmitter held in target. A failed
 * call emits "error". Any response first emits "responseHeaders". A success then emits "data" with
 * the body text, followed by "success".
 */
package unnamed

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * The engine.io polling request's OkHttp callback, where target holds the request emitter.
 */
class XhrRequestCallback : Callback {

    @JvmField
    var target: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    override fun onFailure(call: Call, e: IOException) {
        (target as HttpRequestEmitter).emit("error", e)
    }

    override fun onResponse(call: Call, response: Response) {
        val emitter = target as HttpRequestEmitter
        emitter.response = response
        emitter.emit("responseHeaders", response.headers().toMultimap())
        try {
            if (response.isSuccessful) {
                val body = emitter.response!!.body()
                try {
                    emitter.emit("data", body!!.string())
                    emitter.emit("success")
                } catch (e: IOException) {
                    emitter.emit("error", e)
                }
            } else {
                // A status outside 200..299 becomes an IOException whose message is just the
                // numeric code, e.g. "404".
                emitter.emit("error", IOException(Integer.toString(response.code())))
            }
        } finally {
            // Closing in finally releases the response whether reading the body succeeded, failed
            // or was skipped.
            response.close()
        }
    }
}
