package unnamed

import com.clevertap.android.sdk.cryption.CryptHandler.EncryptionAlgorithm
import org.json.JSONArray

/**
 * Implement common actions related with preferences.
 *
 * @property ctPreference is the preference store the data is written to.
 * @property cryptHandler encrypts the data before it is stored.
 */
class PreferenceStore(val ctPreference: CrashlyticsTaskHolder, val cryptHandler: AddressFormatter) :
    UserLoginListener {

    var inAppsCache: JSONArray? = null
    var serverSideInApps: JSONArray? = null

    var prefName: String? = null

    /**
     * Implement method by [UserLoginListener].
     */
    override fun onUserLogin(deviceId: String, accountId: String) {
        // The name is built from the device and account ids, so each login points the preferences
        // at that account.
        PrefNames.INSTANCE.ensureInitialized()
        val s = PrefNames.buildName(1, deviceId, accountId)
        ctPreference.prefName = s
    }

    /**
     * Encrypts the server side in-apps and stores them under the key "inApp".
     */
    fun cacheServerSideInApps(serverSideInApps: JSONArray) {
        this.serverSideInApps = serverSideInApps
        val str = serverSideInApps.toString()
        val encrypted = cryptHandler.encrypt(str, EncryptionAlgorithm.AES_GCM)
        // If encryption returns null, nothing is written and the old stored value stays, though
        // the field above is already updated.
        if (encrypted != null) {
            ctPreference.putStringPref(
                "inApp",
                encrypted
            )
        }
    }
}
