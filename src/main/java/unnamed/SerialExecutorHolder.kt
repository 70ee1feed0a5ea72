package unnamed

import androidx.core.graphics.Insets as InsetValues
import com.google.android.exoplayer2.extractor.ExtractorOutput as TrackOutputSink
import com.google.android.exoplayer2.extractor.ts.SectionPayloadReader as SectionPayloadHandler
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader.TrackIdGenerator as TrackIdSource
import com.google.android.exoplayer2.util.ParsableByteArray as ByteReader
import com.google.android.exoplayer2.util.TimestampAdjuster as TimestampAligner
import androidx.core.view.OnApplyWindowInsetsListener as WindowInsetsListener
import androidx.core.view.WindowInsetsCompat as InsetsCompat
import com.google.android.gms.common.logging.Logger as TaggedLog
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

    @JvmField
    var kind: Int = 0

    @JvmField
    var defaults: Any? = null

    @JvmField
    var inherit: Any? = null

    constructor(executor: ExecutorService) {
        kind = 8
        inherit = ExecutionQueue(0)
        defaults = executor
    }
}
