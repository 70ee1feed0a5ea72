/*
 * Holds image loader settings with value equality: a context, default image settings, lazily
 * created memory and disk caches, and a component registry. The event listener slot is always
 * DialogActionListener2.INSTANCE, compared against itself, so only the five constructor fields
 * decide equality.
 */
package unnamed

import android.content.Context
import kotlin.Lazy

class ImageLoaderOptions(
    val application: Context,
    val defaults: ImageDefaults,
    val memoryCacheLazy: Lazy<*>,
    val diskCacheLazy: Lazy<*>,
    val componentRegistry: ip0
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageLoaderOptions) return false
        return application == other.application && defaults == other.defaults && memoryCacheLazy == other.memoryCacheLazy && diskCacheLazy == other.diskCacheLazy && DialogActionListener2.INSTANCE == DialogActionListener2.INSTANCE && componentRegistry == other.componentRegistry
    }
    /**
     * Each field is folded in by multiplying by 31. The trailing multiply stands for the logger
     * slot, which toString reports as null.
     */
    override fun hashCode(): Int = (((((application.hashCode() * 31 + defaults.hashCode()) * 31 + memoryCacheLazy.hashCode()) * 31 + diskCacheLazy.hashCode()) * 31 + DialogActionListener2.INSTANCE.hashCode()) * 31 + componentRegistry.hashCode()) * 31
    override fun toString(): String {
        return "Options(application=" + application + ", defaults=" + defaults + ", memoryCacheLazy=" + memoryCacheLazy + ", diskCacheLazy=" + diskCacheLazy + ", eventListenerFactory=" + DialogActionListener2.INSTANCE + ", componentRegistry=" + componentRegistry + ", logger=null)"
    }
}
