/*
 * Pairs a serial execution queue with the executor it runs on: the constructor sets kind to 8,
 * stores the executor in defaults and stores a new ExecutionQueue(0) in inherit.
 */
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
 * A serial queue over an executor (kind 8), moved out of MetadataSource: nothing in this build constructs it.
 */
class SerialExecutorHolder {

    /**
     * kind tells readers how the two Any? fields are to be read; the only constructor sets it to
     * 8.
     */
    @JvmField
    var kind: Int = 0

    @JvmField
    var defaults: Any? = null

    @JvmField
    var inherit: Any? = null

    /**
     * defaults and inherit are typed Any?, so readers must cast them back to ExecutorService and
     * ExecutionQueue.
     */
    constructor(executor: ExecutorService) {
        kind = 8
        inherit = ExecutionQueue(0)
        defaults = executor
    }
}
