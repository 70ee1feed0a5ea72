/*
 * Relays an OkHttp call's outcome to a ResponseCallback. On failure the IOException goes straight
 * to onFailure; on a response the HttpCall parses it first, and then either the parsed value goes
 * to onResponse or the parse error goes to onFailure. The callback comes from defaults and the
 * call from inherit, so both must be set before OkHttp calls back. An exception thrown by the
 * callback is printed and dropped unless RxJava's Exceptions.throwIfFatal rethrows it.
 */
package unnamed

import io.reactivex.exceptions.Exceptions
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * OkHttp callback bridge (library internal: hands the parsed response or the failure to the
 * call's callback), moved out of MetadataSource.
 */
class OkHttpResponseBridge : Callback {

    @JvmField
    var kind: Int = 0

    @JvmField
    var defaults: Any? = null

    @JvmField
    var inherit: Any? = null

    override fun onFailure(call: Call, e: IOException) {
        try {
            (defaults as ResponseCallback).onFailure(inherit as HttpCall, e)
            return
        } catch (t: Throwable) {
            Exceptions.throwIfFatal(t)
            t.printStackTrace()
            return
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val callback = defaults as ResponseCallback
        val httpCall = inherit as HttpCall
        // A parse error is reported once through onFailure and the method returns, so onResponse
        // never runs for that response.
        val parsed = try {
            httpCall.parseResponse(response)
        } catch (e: Throwable) {
            Exceptions.throwIfFatal(e)
            try {
                callback.onFailure(httpCall, e)
                return
            } catch (t: Throwable) {
                Exceptions.throwIfFatal(t)
                t.printStackTrace()
                return
            }
        }
        try {
            callback.onResponse(httpCall, parsed)
            return
        } catch (e: Throwable) {
            Exceptions.throwIfFatal(e)
            e.printStackTrace()
            return
        }
    }
}
