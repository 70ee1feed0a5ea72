/*
 * Builds CTInAppAction objects in two ways. The Parcelable.Creator methods rebuild them from a
 * Parcel, and fromJson fills one from a JsonMap. The JSON path sets the action's fields one key at
 * a time. Only when the "type" value equals "kv", ignoring letter case, does it also copy the
 * non-empty string entries of a nested "kv" object into a string map on the action.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.clevertap.android.sdk.inapp.CTInAppAction
import com.clevertap.android.sdk.inapp.InAppActionType
import com.clevertap.android.sdk.inapp.customtemplates.CustomTemplateInAppData

class CTInAppActionCreator : Parcelable.Creator<CTInAppAction?> {

    @Override
    override fun createFromParcel(parcel: Parcel): CTInAppAction {
        return CTInAppAction(parcel)
    }

    @Override
    override fun newArray(size: Int): Array<CTInAppAction?> {
        // The array has the requested length and every slot is null, which the nullable element
        // type of this creator allows.
        return arrayOfNulls(size)
    }

    companion object {
        /**
         * A null input returns null. Any other input always returns an action, even when none of
         * the keys are present.
         */
        fun fromJson(jsonObject: JsonMap?): CTInAppAction? {
            if (jsonObject == null) {
                return null
            }
            val action: CTInAppAction = CTInAppAction(null)
            val type: String? = JsonUtils.optStringOrNull(jsonObject, "type")
            // A missing or null "type" stores null directly and skips the conversion call.
            action.a = if (type != null) InAppActionType.a(type) else null
            action.b = JsonUtils.optStringOrNull(jsonObject, "android")
            action.d = CustomTemplateInAppData.CREATOR.a(jsonObject)
            action.e = jsonObject.optBoolean("fbSettings")
            // Here the type is read with an empty default, so a missing "type" never matches "kv".
            // "KV" or "Kv" do match.
            if ("kv".equals(jsonObject.optString("type", ""), ignoreCase = true)) {
                if (jsonObject.map.containsKey("kv")) {
                    val kv: JsonMap? = jsonObject.optJsonObject("kv")
                    // An existing map on the action is reused, otherwise a new one is made. It is
                    // stored back only when the nested "kv" object is non-null.
                    var keys: HashMap<String, String>? = action.c
                    if (keys == null) {
                        keys = HashMap()
                    }
                    if (kv != null) {
                        val it: Iterator<String> = kv.keys()
                        while (it.hasNext()) {
                            val key: String = it.next()
                            val `val`: String = kv.optString(key, "")
                            // Entries with an empty value are dropped. For example,
                            // {"a":"x","b":""} adds only a=x, and a later non-empty value replaces
                            // an earlier one with the same key.
                            if (`val`.length > 0) {
                                keys[key] = `val`
                            }
                        }
                        action.c = keys
                    }
                }
            }
            return action
        }
    }
}
