package unnamed

import kotlin.jvm.internal.PropertyReference2Impl
import kotlin.reflect.KProperty

/**
 * Holds exactly one property handle, at index 0.
 */
object DelegatedProperties {
    // Reflection handles for the delegated properties owned by this class
    @JvmField
    val ServiceContainerImpl_delegatedResourceProps: Array<KProperty<*>> = arrayOf<KProperty<*>>(
        PropertyReference2Impl(DelegatedProperties::class.java)
    )
}
