/*
 * Rewrites outgoing requests as POST with an X-HTTP-Method-Override header that names the real
 * method. initialize stores this object as the request's handler, and intercept performs the
 * rewrite. POST requests are left as they are.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.helpshift.log.ILogger
import com.bellezo.app.framework.SpotlightModel
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.Arrays
import java.util.concurrent.ConcurrentSkipListMap
import com.google.api.client.http.HttpExecuteInterceptor
import com.google.api.client.http.HttpRequest
import com.google.api.client.http.HttpRequestInitializer

/**
 * HTTP client method override (library internal: POST with X-HTTP-Method-Override), moved out of SwitchableHandler.
 */
class HttpMethodOverride(val variant: Int) : HttpRequestInitializer, HttpExecuteInterceptor {

    override fun initialize(request: HttpRequest) {
        request.handler = this
    }

    override fun intercept(request: HttpRequest) {
        // Arrays.binarySearch gives a reliable answer only if HttpMethods.NO_BODY_METHODS is
        // sorted. A negative result is taken to mean the method is absent from it.
        val method = request.method
        // POST is never overridden; long GETs and methods the transport lacks are sent as POST
        val useBody =
            method != "POST" &&
                    ((method == "GET" && request.params.asString().length > 2048) ||
                            Arrays.binarySearch(HttpMethods.NO_BODY_METHODS, method) < 0)

        if (useBody) {
            val prevMethod = request.method
            request.setMethod("POST")
            request.headers.add("X-HTTP-Method-Override", prevMethod)
            // Example: a GET whose params string is 3000 characters becomes a POST with those
            // params as its body. The URL params are cleared so they are not sent twice.
            if (prevMethod == "GET") {
                request.body = ParamsBody(request.params.clone())
                request.params.clear()
                return
            }

            // Other rewritten methods keep any body they already have. One without a body gets an
            // EmptyBody.
            if (request.body == null) {
                request.body = EmptyBody()
            }
        }
    }

}
