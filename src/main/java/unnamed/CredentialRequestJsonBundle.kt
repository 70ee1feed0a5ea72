package unnamed

import android.os.Bundle

// androidx.credentials' public-key request bundle (BUNDLE_KEY_REQUEST_JSON) (library internal), moved out of AppSupportUtils (kind 7).
class CredentialRequestJsonBundle {
    @JvmField
    var type: Int

    /**
     * Builds a type 7 instance and stores the request JSON in the bundle, rejecting empty or
     * unparseable text with IllegalArgumentException.
     */
    constructor(bundle: Bundle, requestJson: String) {
        type = 7

        // The request is only accepted when it parses as JSON.
        var isValid = false
        if (!requestJson.isEmpty()) {
            try {
                JsonMap(requestJson)
                isValid = true
            } catch (e: Exception) {
            }
        }
        require(isValid) { "requestJson must not be empty, and must be a valid JSON" }
        bundle.putString("androidx.credentials.BUNDLE_KEY_REQUEST_JSON", requestJson)
    }
}
