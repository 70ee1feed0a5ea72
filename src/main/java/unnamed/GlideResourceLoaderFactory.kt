/*
 * Builds the data loader for its kind. Kind 11, set up by the no-argument constructor, wraps the
 * BuddyTripListener created there. Any other kind asks the registry for an
 * Integer-to-AssetFileDescriptor loader and pairs it with a Context read from target, which the
 * caller has to set first.
 */
package unnamed

import android.content.Context
import android.content.res.AssetFileDescriptor

/**
 * Glide's resource-id loader factory (library internal), moved out of ByteValueBuilderA.
 */
class GlideResourceLoaderFactory(@JvmField val kind: Int) : LoaderFactory {

    @JvmField
    var target: Any? = null

    constructor() : this(11) {
        target = BuddyTripListener()
    }

    override fun createLoader(factory: LoaderRegistry): DataLoader {
        return when (kind) {
            11 -> BuddyTripLoader(target as BuddyTripListener)
            else -> {
                val loader = factory.build(Int::class.javaObjectType, AssetFileDescriptor::class.java)
                val context = target as Context
                ResourceIdLoader(context, loader)
            }
        }
    }
}
