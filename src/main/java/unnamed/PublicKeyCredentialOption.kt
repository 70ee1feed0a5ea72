/*
 * Builds a public-key credential option under the androidx.credentials public-key type. The first
 * constructor rejects request JSON that is empty or fails to parse, while the second passes a
 * caller-given type through unchecked.
 */
package unnamed

import android.os.Bundle

class PublicKeyCredentialOption : CandidateCredentialOption {

	constructor(id: String, requestJson: String, candidateQueryData: Bundle) : super(id, "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL", candidateQueryData) {
		// The request must be non-empty and parse as JSON
		var isAcceptableJson = false
		if (requestJson.length != 0) {
			try {
				JsonDocument(requestJson)
				isAcceptableJson = true
			} catch (ignore: Exception) { }
		}
		if (!isAcceptableJson) {
			throw IllegalArgumentException("requestJson must not be empty, and must be a valid JSON")
		}
	}

	constructor(id: String, type: String, candidateQueryData: Bundle, flags: Int) : super(id, type, candidateQueryData)
}
