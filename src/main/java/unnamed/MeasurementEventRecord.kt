/*
 * Holds the four parts of a measurement event parcel (name, parameter bundle, origin and
 * timestamp) so the parcel can be rebuilt later. fromEventParcel copies these parts out,
 * toEventParcel builds a new zzbf from them, and toString renders the origin, name and params.
 */
package unnamed

import android.os.Bundle
import com.google.android.gms.measurement.internal.zzbe
import com.google.android.gms.measurement.internal.zzbf

/**
 * Copy of a measurement event parcel (library internal), moved out of OtoMessageCallback kind 2.
 */
class MeasurementEventRecord {

    private var owner: Any? = null
    private var extra: Any? = null
    private var payload: Any? = null
    private var timestamp: Long = 0L

    companion object {
        @JvmStatic
        fun fromEventParcel(event: zzbf): MeasurementEventRecord {
            val name: String? = event.a
            val bundle: Bundle? = event.b.z0()
            val callback = MeasurementEventRecord()
            callback.owner = name
            callback.payload = event.c
            callback.extra = bundle
            callback.timestamp = event.d
            return callback
        }
    }

    /**
     * Each stored field is cast back to its type here, so a record not built by fromEventParcel
     * still has null fields and throws on these casts.
     */
    fun toEventParcel(): zzbf {
        val params: Bundle = extra as Bundle
        // Copies the parameters so the new parcel does not share the stored bundle.
        val bundle = Bundle(params)
        val paramsWrapper = zzbe(bundle)
        val origin: String = payload as String
        val time = timestamp
        val name: String = owner as String
        return zzbf(name, paramsWrapper, origin, time)
    }

    override fun toString(): String {
        val s = (extra as Bundle?).toString()
        return StringUtils2.appendAndBuild(
            StringBuilder("origin=").append(payload as String)
                .append(",name="),
            owner as String,
            ",params=",
            s
        )
    }
}
