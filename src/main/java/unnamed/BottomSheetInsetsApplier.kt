/*
 * Applies window insets to a bottom sheet view as padding and margins, guided by flags on its
 * BottomSheetBehavior. The initial padding in inherit is the base that inset values are added to,
 * so repeated inset passes do not stack. defaults supplies the listener that owns the behavior and
 * the gesture-insets flag. Both fields must hold those types before insets arrive, or the casts
 * throw.
 */
package unnamed

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.common.internal.Preconditions
import android.content.Context
import android.content.res.Resources
import android.os.BaseBundle
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.android.gms.internal.firebase_auth_api.zzagl
import com.google.android.gms.internal.firebase_auth_api.zzzh
import com.google.android.gms.internal.maps.zza
import com.google.android.gms.internal.maps.zzc
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.measurement.internal.zzno
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.auth.MultiFactorInfo
import com.google.firebase.auth.PhoneMultiFactorInfo
import com.google.firebase.auth.TotpMultiFactorInfo
import com.google.firebase.auth.internal.zzad
import com.google.firebase.auth.internal.zzaf
import com.google.firebase.auth.internal.zzz
import com.google.firebase.auth.zzan
import com.google.i18n.phonenumbers.Phonemetadata.PhoneMetadata
import com.bellezo.app.R
import com.bellezo.app.framework.SpotlightModel
import com.dortelor.core.model.events.ThriftBool
import com.dortelor.core.model.thrift.DataAction
import io.reactivex.exceptions.Exceptions
import io.socket.parser.DecodingException
import java.io.IOException
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.logging.Level
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException

/**
 * Material bottom sheet's window-insets padding callback, moved out of MetadataSource here; the
 * library's own copy runs inside the Material jar.
 */
class BottomSheetInsetsApplier : OnApplyWindowInsetsListener {

    @JvmField
    var kind: Int = 0

    @JvmField
    var defaults: Any? = null

    @JvmField
    var inherit: Any? = null

    constructor(kind: Int, inherit: Any?, defaults: Any?) {
        this.kind = kind
        this.inherit = inherit
        this.defaults = defaults
    }

    /**
     * Pads the sheet view for the system bars and returns insets unchanged. Only the padding,
     * margins and behaviour fields differ between calls.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The padding recorded here is used instead of the view's current padding, so a second
        // inset pass does not add the insets twice.
        val initialPadding = inherit as InitialPadding
        val start = initialPadding.start
        val listener = defaults as BottomSheetInsetsListener
        val impl = insets.impl
        val systemBars = impl.getInsets(7)
        val gestureInsets = impl.getInsets(32)
        val top = systemBars.top
        val behavior = listener.behavior as BottomSheetBehavior<*>
        // The top system bar inset is stored on the behavior on every call, whatever its flags
        // say.
        behavior.w = top
        val rtl = ViewHelpers.isLayoutRtl(view)
        // The current padding is kept for any side whose flag is off, so that side stays as it is.
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight
        val paddingBottomInsets = behavior.o
        if (paddingBottomInsets) {
            // Example: with a bottom inset of 48 and an initial bottom padding of 16, the bottom
            // padding becomes 64 and v holds 48.
            behavior.v = insets.systemWindowInsetBottom()
            paddingBottom = behavior.v + initialPadding.bottom
        }
        val end = initialPadding.end
        val paddingLeftInsets = behavior.p
        val left = systemBars.left
        if (paddingLeftInsets) {
            // In right-to-left layout the left edge is the logical end, so the initial end padding
            // is used there.
            paddingLeft = (if (rtl) end else start) + left
        }
        val paddingRightInsets = behavior.q
        val right = systemBars.right
        if (paddingRightInsets) {
            // This mirrors the left case: in left-to-right layout the right edge is the end, so
            // the initial end padding is used.
            paddingRight = (if (!rtl) end else start) + right
        }
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        // Layout params are reassigned only when a margin actually changed, which avoids an extra
        // layout request.
        var marginsChanged = false
        // Margins take the raw system bar insets with no initial value added, so each changed
        // margin equals its inset exactly.
        if (behavior.s && layoutParams.leftMargin != left) {
            layoutParams.leftMargin = left
            marginsChanged = true
        }
        if (behavior.t && layoutParams.rightMargin != right) {
            layoutParams.rightMargin = right
            marginsChanged = true
        }
        if (behavior.u && layoutParams.topMargin != systemBars.top) {
            layoutParams.topMargin = systemBars.top
            marginsChanged = true
        }
        if (marginsChanged) {
            view.layoutParams = layoutParams
        }
        // Top padding is never changed here; the top inset reaches the view only as a margin, and
        // only when u is set.
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        val handleGestureInsets = listener.handleGestureInsets
        if (handleGestureInsets) {
            // Only the bottom gesture inset is kept.
            behavior.m = gestureInsets.bottom
        }
        // When neither bottom padding nor gesture insets are handled, the behaviour is left as it
        // is.
        if (!paddingBottomInsets && !handleGestureInsets) {
            return insets
        }
        // Q(false) is called only when bottom padding or gesture insets were handled, after the
        // new values are in place. The insets are returned unconsumed on both paths.
        behavior.Q(false)
        return insets
    }
}
