/*
 * Builds one of two state records, told apart by kind. Kind 5 pairs a DeleteAccountBinding, made
 * from a SourceConfig, with an IndexedState(1). Kind 8 pairs a SourceSupplier with an empty
 * synchronized HashMap. Because owner and value are untyped, a reader must check kind before
 * casting them to the types the matching constructor stored.
 */
package unnamed

import io.reactivex.disposables.Disposable
import com.google.android.exoplayer2.util.TimestampAdjuster
import com.google.android.exoplayer2.util.Util
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import android.os.Handler
import android.util.Pair
import android.view.View
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.bellezo.app.eventbus.messages.NoonLightStatus
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.SpeedAlertFragment
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragNotifyMe as TripAlertFragment
import com.bellezo.app.fragments.insights.FragInsightsMe
import com.bellezo.app.framework.BaseModelClass
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.insights.InsightBaseModel
import com.bellezo.app.framework.insights.MyTripOtozenResponseInsights
import com.bellezo.app.helper.Constant.EmergencyType
import com.bellezo.app.helper.MessageHelper
import io.reactivex.internal.disposables.DisposableHelper
import java.io.IOException
import java.util.Calendar
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.min
import okhttp3.ResponseBody
import org.json.JSONException
import velretor.com.blellibrary.ble.model.SOSApiModel
import velretor.com.blellibrary.ble.model.SosModel
import velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule.BuddyEvents
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule

/** The source-state constructors of PersonPropertyBuilder (kinds 5 and 8, which nothing of the app builds). */
class SourceStateHolder {
    /**
     * A val, so the kind chosen by the constructor cannot change afterwards.
     */
    @JvmField
    val kind: Int
    @JvmField
    var owner: Any? = null
    @JvmField
    var value: Any? = null

    constructor(cancelFormUpdatesUseCase: SourceConfig) {
        kind = 0x5
        // The binding is built before any field is set, so if its constructor throws, no record is
        // produced.
        val binding = DeleteAccountBinding(cancelFormUpdatesUseCase)
        value = IndexedState(1)
        owner = binding
    }

    constructor(supplier: SourceSupplier) {
        kind = 8
        // Each single map call is locked, but iterating this map still needs a manual synchronized
        // block on the map object.
        value = Collections.synchronizedMap(HashMap<Any, Any>())
        owner = supplier
    }
}
