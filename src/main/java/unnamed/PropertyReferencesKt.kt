/*
 * Holds one reflective property reference built for this class, exposed as a static field of the
 * companion.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference2Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty

class PropertyReferencesKt {
    companion object {
        @JvmField
        val properties: Array<KProperty<*>> =
            arrayOf(Reflection.property2(PropertyReference2Impl(PropertyReferencesKt::class.java)))
    }
}
