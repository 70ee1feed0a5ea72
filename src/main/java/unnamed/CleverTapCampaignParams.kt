/*
 * Reads a deep link's campaign parameters into a FailureLogEntry. Source, medium and campaign each
 * come from the utm_ form, or from the wzrk_ form when that is missing, and are stored under us,
 * um and uc. wzrk_medium is stored under wm as well, but only for three values.
 */
package unnamed

import android.net.Uri
import android.net.UrlQuerySanitizer
import unnamed.CommonUtils.Companion.getSanitizedValue

/**
 * Reads the utm_ and wzrk_ campaign parameters of a deep link into a JSON object (CleverTap).
 */
object CleverTapCampaignParams {
        @JvmStatic
        fun buildCampaignParams(uri: Uri): FailureLogEntry {
            val zp = FailureLogEntry()

            // Any failure while parsing is swallowed, and the entry built up to that point is
            // returned.
            try {
                val sanitizer = UrlQuerySanitizer()
                // Unregistered parameters have to be allowed, or the sanitizer would drop the utm_
                // and wzrk_ names it was never told about.
                sanitizer.allowUnregisteredParamaters =true
                sanitizer.parseUrl(uri.toString())
                val source = getUtmOrWzrkParam("source", sanitizer)
                val medium = getUtmOrWzrkParam("medium", sanitizer)
                val campaign = getUtmOrWzrkParam("campaign", sanitizer)
                zp.putValue(source, "us")
                zp.putValue(medium, "um")
                zp.putValue(campaign, "uc")
                val wzrkSource = getSanitizedValue(
                    "wzrk_" + "medium",
                    sanitizer,
                    true
                )
                // Only a whole, case-sensitive match passes: email is kept, but Email or emails is
                // not.
                if (wzrkSource != null && wzrkSource.matches("^email$|^social$|^search$".toRegex())) {
                    zp.putValue(wzrkSource, "wm")
                }

                zp.toString(4)
                AppSupportUtils.logInfoTagged()
            } catch (t: Throwable) {
            }
            return zp
        }

        @JvmStatic
        fun getUtmOrWzrkParam(
            paramName: String,
            sanitizer: UrlQuerySanitizer
        ): String? {
            // utm_ wins. With utm_source=a and wzrk_source=b the result is a, and it is null when
            // neither is present.
            var value = getSanitizedValue("utm_$paramName", sanitizer, true)
            if (value == null) {
                val wzrkParam = getSanitizedValue("wzrk_$paramName", sanitizer, true)

                if (wzrkParam != null) {
                    value = wzrkParam
                }
            }

            return value
        }
}
