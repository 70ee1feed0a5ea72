/*
 * Gives an EditText emoji support by pairing it with an androidx EmojiEditTextHelper. The EditText
 * sits in primary and the helper in secondary. The key listener, input connection and enabled
 * calls all forward to that helper. loadFromAttributes reads the enabled attribute from the view's
 * TextView styleable and passes it to setEnabled, so the helper's state follows the XML. The
 * general constructor only stores its values. The EditText constructor also builds the helper,
 * which every other method needs because each one casts secondary to EmojiEditTextHelper.
 */
package unnamed

import io.reactivex.disposables.Disposable
import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.TypedArray
import android.graphics.Rect
import android.location.Location
import android.net.Uri
import android.provider.Settings
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.work.impl.WorkDatabase_Impl
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.zxing.BarcodeFormat
import com.google.zxing.NotFoundException
import com.google.zxing.ReaderException
import com.google.zxing.ResultMetadataType
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.membership.ActShareSubscription
import com.bellezo.app.activities.onboarding.ActOnboardingAddFavPlace
import com.bellezo.app.activities.trip.ActFavPlaces
import com.bellezo.app.activities.userprofile.ActAddProfile
import com.bellezo.app.eventbus.messages.NewLocationAdded
import com.bellezo.app.eventbus.messages.PurchaseCompleted
import com.bellezo.app.eventbus.messages.RefreshBuddy
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragNotifyMe
import com.bellezo.app.framework.LocationReminderClass
import com.bellezo.app.framework.LocationReminderPrefsClass
import com.bellezo.app.framework.SendSafetyNotificationResponse
import com.bellezo.app.framework.addupdatefixedlocation.AddUpdateFixedLocationResponse
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.etadistancetime.ETADistanceTimeReponse
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.getbuddy.SelectedPlaceData
import com.bellezo.app.framework.getuser.GetUserData
import com.bellezo.app.framework.registerforpush.RegisterForPushResponse
import com.bellezo.app.framework.schedulereminder.MeetingModel
import com.bellezo.app.framework.updateprofileresponse.UpdateProfileResponse
import com.bellezo.app.helper.Constant
import com.bellezo.app.proxy.TripSosEventManager
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.URI
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Calendar
import java.util.EnumMap
import java.util.HashMap
import java.util.Objects
import kotlin.math.abs
import kotlin.math.min
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import velretor.com.blellibrary.clever.CleverTapConstant
import unnamed.CleverTapTracker
import unnamed.CleverTapTracker as AnalyticsTracker
import unnamed.AppUtils
import unnamed.AppUtils as Utils
import androidx.emoji2.viewsintegration.EmojiEditTextHelper

/**
 * AppCompat emoji helper of an EditText (library internal), kind 10. Moved out of CrashlyticsTaskHolder.
 */
class EmojiEditTextHelperCompat {
    @JvmField
    var kind: Int = 0
    /**
     * primary holds the EditText. loadFromAttributes casts it back, so any other value throws
     * ClassCastException there.
     */
    @JvmField
    var primary: Any? = null
    /**
     * secondary holds the EmojiEditTextHelper. Each forwarding method casts it, so an object built
     * through the general constructor with some other value throws on the first forwarded call.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * The parameter order is kind, secondary, primary, which differs from the field order.
     * Swapping the two arguments puts the EditText where the helper is expected.
     */
    constructor(kind: Int, secondary: Any?, primary: Any?) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * null is passed as secondary first and then replaced by a helper built on the same EditText.
     * When this constructor returns, secondary is never null.
     */
    constructor(editText: EditText) : this(10, null, editText) {
        secondary = EmojiEditTextHelper(editText)
    }

    /**
     * Number listeners and null are returned unchanged, and a listener that is already wrapped is
     * not wrapped again. Any other listener is wrapped.
     */
    fun getKeyListener(listener: KeyListener?): KeyListener? {
        return (secondary as EmojiEditTextHelper).getKeyListener(listener)
    }

    /**
     * defStyleAttr is passed as the style attribute and 0 as the default style resource. When the
     * XML sets no value, only a style reached through the theme attribute can supply one.
     */
    fun loadFromAttributes(set: AttributeSet?, defStyleAttr: Int) {
        val view = primary as EditText
        val context: Context = view.context
        // enabled defaults to true when index 14 has no value. The array is recycled even if
        // reading it throws, and setEnabled runs only after that.
        val attributes: TypedArray = context.obtainStyledAttributes(
            set, Styleables.TEXT_VIEW, defStyleAttr, 0
        )
        val enabled: Boolean
        try {
            enabled =
                if (attributes.hasValue(14)) attributes.getBoolean(
                    14, true
                ) else true
        } finally {
            attributes.recycle()
        }
        this.setEnabled(enabled)
    }

    /**
     * Wraps an [InputConnection] so that emoji input is handled.
     *
     * @param inputConnection connection to use as delegate, may be null
     * @param outAttrs the EditorInfo for which the connection is created
     * @return the wrapped connection, the given one if it is already wrapped,
     * or null for a null connection
     */
    fun onCreateInputConnection(inputConnection: InputConnection?, outAttrs: EditorInfo?): InputConnection? {
        // outAttrs!! throws NullPointerException for a null EditorInfo before the helper is
        // reached. A null inputConnection, by contrast, is allowed.
        return (secondary as EmojiEditTextHelper).onCreateInputConnection(inputConnection, outAttrs!!)
    }

    /**
     * Forwards to the helper, which turns emoji processing on or off for this EditText.
     * loadFromAttributes calls it with the value read from XML.
     */
    fun setEnabled(z: Boolean) {
        (secondary as EmojiEditTextHelper).setEnabled(z)
    }
}
