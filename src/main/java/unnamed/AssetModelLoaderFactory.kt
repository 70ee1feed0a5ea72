package unnamed

import android.content.res.AssetFileDescriptor
import android.net.Uri

/**
 * The Glide model loader factory role (library internal), moved out of MediaHelper.
 */
class AssetModelLoaderFactory(@JvmField val type: Int) : ModelDecoder {
    override fun build(factory: CellBuddyPlanBinding): ModelLoader<*, *> {
        return when(type) {
            8 -> {
                ModelLoaderFactory2(1)
            }
            else -> {
                WrappingModelLoader(factory.build(Uri::class.java, AssetFileDescriptor::class.java), 0)
            }
        }
    }

}
