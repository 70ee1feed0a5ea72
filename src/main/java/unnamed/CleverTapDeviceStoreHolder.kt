/*
 * Holds the context, config and device info for CleverTap's device store. The store is built
 * lazily, when getDeviceStore first reads it.
 */
package unnamed

import android.content.Context
import com.clevertap.android.sdk.CleverTapInstanceConfig

/**
 * CleverTap's lazily built device store (DeleteAccountBinding kind 5, library internal), moved
 * out of DeleteAccountBinding.
 */
class CleverTapDeviceStoreHolder {
   @JvmField
   val kind: Int
   @JvmField
   var second: Any? = null
   @JvmField
   var third: Any? = null
   @JvmField
   var fourth: Any? = null
   @JvmField
   var first: Any? = null

   constructor(context: Context, config: CleverTapInstanceConfig, deviceInfo: ClientDeviceInfo) {
      kind = 5
      first = context
      second = config
      third = deviceInfo
      // The Lazy runs DeviceStoreInitializer with this holder, so the store is made once, on the
      // first getDeviceStore, and every later call gets that same value.
      fourth = lazy(DeviceStoreInitializer(this, 2))
   }

   fun getDeviceStore(): DeviceStore {
      return (fourth as Lazy<*>).value as DeviceStore
   }

}
