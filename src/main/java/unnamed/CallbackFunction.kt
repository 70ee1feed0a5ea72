package unnamed

import com.clevertap.android.sdk.network.DownloadedBitmap
import io.fenteno.google.BillingRepository
import io.fenteno.managers.PLYCampaignManager
import io.fenteno.managers.PLYPresentationManager
import io.fenteno.models.PLYCampaign
import io.fenteno.network.PLYJsonProvider
import java.util.Date
import java.util.UUID

/**
 * Selector picks one fixed conversion of the argument; any selector not listed here falls through
 * to the UUID branch.
 */
class CallbackFunction(val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return when (selector) {
            0 -> BillingRepository.d(o as BillingEntry)
            1 -> {
                val p = o
                if (p is DispatcherElement) p else null
            }
            2 -> Unit
            3 -> {
                val inApp = o as InAppJson
                // Defaults to 1 when "priority" is missing or unreadable, since any exception from
                // getInt is swallowed.
                var priority = 1
                try {
                    priority = inApp.getInt("priority")
                } catch (e: Exception) {
                }
                priority
            }
            // Stores the current time in whole seconds as a string, e.g. 5999 ms gives "5".
            4 -> (o as InAppJson).putString("ti", ((Date().time / 1000).toString()))
            5 -> {
                val p = o
                if (p is MainDispatcherElement) p else null
            }
            6 -> {
                val downloaded = o as BitmapResult
                when (downloaded.status) {
                    DownloadedBitmap.Status.SUCCESS -> {
                        // On SUCCESS both bitmap and bytes must be non-null, or this throws.
                        Pair(downloaded.bitmap!!, downloaded.bytes!!)
                    }
                    else -> null
                }
            }
            7 -> Unit
            8 -> Unit
            9 -> Unit
            10 -> Unit
            11 -> Unit
            // Trailing empty parts are ignored, as with String.split on the JVM
            12 -> (o as String).split(",").dropLastWhile { it.isEmpty() }.let { it.size == 2 }
            // E.g. "a,b" and "a,b," give true; "a,,b" gives three parts and false.
            13 -> {
                val builder = o as SerialDescriptorBuilder
                SerialDescriptorBuilder.addElement(builder, "JsonPrimitive", DeferredDescriptor(ServiceFactory(6)))
                SerialDescriptorBuilder.addElement(builder, "JsonNull", DeferredDescriptor(ServiceFactory(7)))
                SerialDescriptorBuilder.addElement(builder, "JsonLiteral", DeferredDescriptor(ServiceFactory(8)))
                SerialDescriptorBuilder.addElement(builder, "JsonObject", DeferredDescriptor(ServiceFactory(9)))
                SerialDescriptorBuilder.addElement(builder, "JsonArray", DeferredDescriptor(ServiceFactory(10)))
                Unit
            }
            14 -> @Suppress("UNCHECKED_CAST")
            run {
                val entry = o as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonElementValue
                // Builds the quoted key, a colon, then the value's string form, e.g. "id":1.
                buildString { JsonStringEncoder.appendQuoted(this, key); append(':'); append(value) }
            }
            15 -> PLYCampaignManager.b(o as PLYCampaign)
            16 -> PLYJsonProvider.a(o as PlyJsonInput)
            17 -> PLYPresentationManager.b(o as Long)
            18 -> null
            19 -> Unit
            else -> {
                val input = o as String
                // nameUUIDFromBytes needs MD5; if it throws InternalError, the input's hashCode
                // string is returned instead.
                val uuid = try {
                    UUID.nameUUIDFromBytes(input.toByteArray(Charsets.UTF_8))
                } catch (e: InternalError) {
                    null
                }
                (uuid?.toString() ?: input.hashCode().toString())
            }
        }
    }
}
