package unnamed

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.internal.firebase_auth_api.zzagl
import com.google.android.gms.internal.firebase_auth_api.zzzh
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.auth.MultiFactorInfo
import com.google.firebase.auth.PhoneMultiFactorInfo
import com.google.firebase.auth.TotpMultiFactorInfo
import com.google.firebase.auth.internal.zzad
import com.google.firebase.auth.internal.zzaf
import com.google.firebase.auth.internal.zzz
import com.google.firebase.auth.zzan
import com.bellezo.app.framework.SpotlightModel
import com.dortelor.core.model.events.ThriftBool
import com.dortelor.core.model.thrift.DataAction
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.logging.Level
import org.json.JSONException

/**
 * The spotlight prompt role, moved out of MetadataSource: nothing in this build constructs it.
 */
class SpotlightPromptHandler : SpotlightPromptListener {

    /**
     * Never read here.
     */
    @JvmField
    var kind: Int = 0

    @JvmField
    var defaults: Any? = null

    @JvmField
    var inherit: Any? = null

    /**
     * defaults must be a SpotlightController or null, and inherit a SpotlightModel or null. The
     * casts in the callbacks fail on other types.
     */
    constructor(defaults: Any?, inherit: Any?) {
        this.defaults = defaults
        this.inherit = inherit
    }

    /**
     * A null controller makes dismissal a no-op.
     */
    override fun onDismissed() {
        val controller = defaults as SpotlightController?
        if (controller != null) {
            controller.onDismissed()
        }
    }

    /**
     * Unlike dismissal, this cast is to a non-null type, so a null defaults throws here. A null
     * inherit is passed on to showSpotlight as is.
     */
    override fun onConfirmed() {
        (defaults as SpotlightController).showSpotlight(inherit as SpotlightModel?)
    }
}
