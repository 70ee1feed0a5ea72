package unnamed

import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.io.IOException

/**
 * Kinds merged into ApiRequest by R8 from library code whose library is not identified (kinds 10,
 * 18 and 20, the response check and the Thrift union builder), moved out of ApiRequest. Nothing
 * in the app builds them.
 */
class MergedLibraryRequest(@JvmField val kind: Int) {
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var tertiary: Any? = null

    constructor(uri: Uri, headers: Map<*, *>, extra: String?) : this(20) {
        primary = uri
        secondary = headers
        tertiary = extra
    }

    constructor() : this(18) {
        // The handler is tied to the main looper whichever thread builds this instance.
        primary = Handler(Looper.getMainLooper())
        tertiary = z7(this, 29)
    }

    constructor(tertiary: t41) : this(10) {
        this.tertiary = tertiary
        // This must be built on a thread with a prepared looper; otherwise myLooper() is null and
        // the !! throws.
        primary = Handler(Looper.myLooper()!!)
        secondary = s41(this)
    }

    companion object {
        @JvmField val emptyMarker: ne2 = ne2(9)
    }

    @Throws(IOException::class)
    fun checkResponse(vg: vg2) {
        // The parent chain is checked first, so an error raised there propagates before this
        // level's check.
        val parent = primary as MergedLibraryRequest?
        if (parent != null) {
            parent.checkResponse(vg)
        }

        if (!p82.n(vg.f) && (secondary as sg2).t) {
            throw (tertiary as r1).newExceptionOnError(vg)
        }
    }

    fun buildUnion(): ij6 {
        var count = 0
        if ((this.primary as ik6?) != null) count++
        if ((this.secondary as hg6?) != null) count++
        if ((this.tertiary as qt2?) != null) count++

        if (count != 1) {
            throw IllegalStateException("Invalid union; $count field(s) were set")
        }
        return this.let {
            ij6(it)
        }
    }
}
