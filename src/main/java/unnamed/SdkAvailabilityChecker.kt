/*
 * Decides whether the SDK may run by requiring both a device check from the value cache and the
 * configuration flag to be true.
 */
package unnamed

import com.dortelor.sdk.configuration.ConfigurationManager

class SdkAvailabilityChecker(private val deviceInfoProvider: ValueCache,
                             private val configurationManager: ConfigurationManager) {
        fun isSdkAllowed(): Boolean {
                // both checks always run before the result is combined
                val deviceSupported = deviceInfoProvider.i(1)
                val configEnabled = configurationManager.K()
                return deviceSupported && configEnabled
        }
}
