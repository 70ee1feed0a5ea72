package unnamed

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.internal.maps.zzc
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.fragments.insights.InsightsDetailFragment
import com.bellezo.app.framework.LocationReminderClass
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass
import com.bellezo.app.helper.formatDateRange
import com.bellezo.app.helper.gallerycamera.GalleryCameraPhotoHandler
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import retrofit2.HttpException
import java.util.LinkedHashSet

// Retrofit's await() callback (resumes the coroutine with the body or the failure): moved verbatim from CompositeCallback (a library kind; the library's own copy does this work at run time).
class RetrofitAwaitCallback : retrofit2.Callback<Any?> {

    @JvmField
    var target: Any? = null

    constructor(target: Any?) {
        this.target = target
    }

    override fun onFailure(call: retrofit2.Call<Any?>, t: Throwable) {
        (target as AwaitContinuation).resumeWith(Result.failure(t))
    }

    /**
     * Resumes the continuation exactly once: with the body on success, with a null-body error when
     * a 2xx response has no body, and with an HttpException on any other status.
     */
    override fun onResponse(call: retrofit2.Call<Any?>, response: retrofit2.Response<Any?>) {
        val continuation = target as AwaitContinuation
        if (response.raw().isSuccessful) {
            val body = response.body()
            if (body == null) {
                // The non-null assertion assumes every request carries an Invocation tag
                // naming the service and method used in the message.
                val invocation = call.request().tag(retrofit2.Invocation::class.java)!!
                val e = KotlinNullPointerException(
                    "Response from " + invocation.service().name + "." +
                        invocation.method().name + " was null but response body type was declared as non-null"
                )
                continuation.resumeWith(Result.failure(e))
                return
            }
            continuation.resumeWith(Result.success(body))
            return
        }
        continuation.resumeWith(Result.failure(HttpException(response)))
    }

}
