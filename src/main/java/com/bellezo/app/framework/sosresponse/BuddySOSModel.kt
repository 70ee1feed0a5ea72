/*
 * Serializable, cloneable SOS alarm record whose fields are JSON-mapped strings. Equality and
 * hashing both ignore letter case and both skip isNoonLightEnabled. They stay consistent because
 * hashCode folds each character the same way the case-insensitive comparison does.
 */
package com.bellezo.app.framework.sosresponse

import java.io.Serializable
import kotlin.jvm.JvmField
import unnamed.AlternateNames as JsonFieldName

open class BuddySOSModel : Serializable, Cloneable {

    @JsonFieldName("alarm_created")
    @JvmField
    var alarmCreated: String = ""

    @JsonFieldName("alarm_id")
    @JvmField
    var alarmId: String = ""

    @JsonFieldName("psap_contacted")
    @JvmField
    var psapContactedTime: String = ""

    @JsonFieldName("alarm_cancel")
    @JvmField
    var alarmCancelTime: String = ""

    @JsonFieldName("alarm_close")
    @JvmField
    var alarmCloseTime: String = ""

    @JsonFieldName("latitude")
    @JvmField
    var latitude: String = ""

    @JsonFieldName("longitude")
    @JvmField
    var longitude: String = ""

    @JsonFieldName("sos_type")
    @JvmField
    var sosType: String = ""

    @JsonFieldName("is_noon_light_enable")
    var isNoonLightEnabled: String = ""

    /**
     * A shallow copy is enough because every field declared here is an immutable String. If
     * cloning is refused, the fallback is a blank instance, not a copy.
     */
    override fun clone(): BuddySOSModel {
        return try {
            super.clone() as BuddySOSModel
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
            BuddySOSModel()
        }
    }

    /**
     * Does not require other to be the same class, so a subclass instance with matching fields
     * counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        } else if (other is BuddySOSModel) {
            val buddySOSModel = other
            return buddySOSModel.alarmCreated.equals(alarmCreated, ignoreCase = true) &&
                    buddySOSModel.alarmId.equals(alarmId, ignoreCase = true) &&
                    buddySOSModel.psapContactedTime.equals(
                        psapContactedTime,
                        ignoreCase = true
                    ) &&
                    buddySOSModel.alarmCancelTime.equals(alarmCancelTime, ignoreCase = true) &&
                    buddySOSModel.alarmCloseTime.equals(alarmCloseTime, ignoreCase = true)
                    && buddySOSModel.latitude.equals(latitude, ignoreCase = true)
                    && buddySOSModel.longitude.equals(longitude, ignoreCase = true)
                    && buddySOSModel.sosType.equals(sosType, ignoreCase = true)
        }
        return false
    }

    /**
     * The sum may wrap around Int. Field order does not matter, so swapped latitude and longitude
     * values hash alike.
     */
    override fun hashCode(): Int {
        return alarmCreated.caseHash() + alarmId.caseHash() + psapContactedTime.caseHash() + alarmCancelTime.caseHash() + alarmCloseTime.caseHash() + latitude.caseHash() + longitude.caseHash()+sosType.caseHash()
    }

    /**
     * Folds each char to lower(upper(c)) before hashing, e.g. "Ab" and "aB" both give 31*97+98 =
     * 3105.
     */
    private fun String.caseHash(): Int {
        var h = 0
        for (c in this) h = 31 * h + Character.toLowerCase(Character.toUpperCase(c.code))
        return h
    }
}
