/*
 * Acts as a one-argument function whose behaviour is fixed by selector. Several selectors return
 * Unit and 18 returns null. 16 and 17 cast the argument and delegate, 12 tests a comma-separated
 * string, and any other selector turns a string into a repeatable ID.
 */
package unnamed

import io.fenteno.managers.PLYPresentationManager
import io.fenteno.network.PLYJsonProvider
import kotlinx.serialization.json.JsonBuilder
import java.util.UUID

class CallbackFunction(val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return when (selector) {
            2 -> Unit
            7 -> Unit
            8 -> Unit
            9 -> Unit
            10 -> Unit
            11 -> Unit
            // Trailing empty parts are ignored, as with String.split on the JVM
            12 -> (o as String).split(",").dropLastWhile { it.isEmpty() }.let { it.size == 2 }
            16 -> PLYJsonProvider.a(o as JsonBuilder)
            17 -> PLYPresentationManager.b(o as Long)
            18 -> null
            19 -> Unit
            else -> {
                // A name-based UUID from the UTF-8 bytes, so equal strings give equal IDs. If it
                // throws InternalError, the decimal hashCode is used instead.
                val input = o as String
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
