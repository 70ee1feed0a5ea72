package unnamed

import android.view.MotionEvent
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import io.fenteno.models.PLYError
import io.fenteno.models.PLYSubscriptionData

/**
 * One listener class for several screens; kind picks what it answers for. Kind 0: the trip mute
 * switch of DoNotDisturbFragment; kind 1: the Drive backup
 * that precedes an account deletion; kind 3: the family drive score list; kind 17: the answer of
 * Fenteno.userSubscriptions; kind 19: the report chart's gestures; kind 23: the buddy streak trip
 * list. Kinds 12 and 27 only carry decoded values (location, value) for their readers.
 */
class BuddyTripListener(@JvmField val kind: Int) : GoogleDriveCallback, OnChartGestureListener,
    (List<PLYSubscriptionData>?, PLYError?) -> Unit {

    @JvmField
    var target: Any? = null

    @JvmField
    var location: Any? = null

    @JvmField
    var value: Any? = null

    constructor(target: Any?, kind: Int) : this(kind) {
        this.target = target
    }

    constructor() : this(0)

    /** The screen that owns the list this listener serves. */
    val fragment: Any?
        get() = target

    override fun onDriveResult(response: DriveUploadManager.UploadResponse) {
        // The backup has ended either way; the account deletion goes on.
        (target as DeleteAccountFragment).deleteAccount()
    }

    override fun invoke(subscriptions: List<PLYSubscriptionData>?, error: PLYError?) {
        (target as FentenoHelper).onSubscriptionsResult(subscriptions, error)
    }

    override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {}

    override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {}

    override fun onChartLongPressed(me: MotionEvent?) {}

    override fun onChartDoubleTapped(me: MotionEvent?) {}

    override fun onChartSingleTapped(me: MotionEvent?) {}

    override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {}

    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {}

    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {}

    /** The mute request was saved; the screen shows the stored state again. */
    fun onSuccess() {
        (target as DoNotDisturbFragment).refreshSwitches()
    }
}
