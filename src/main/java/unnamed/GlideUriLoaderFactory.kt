/*
 * Returns the loader for its variant. Variant 3 gets the single ModelLoaderFactory2 object. Any
 * other variant gets a new UriResourceLoader around the registry's Uri-to-ParcelFileDescriptor
 * loader on each call. The variant is fixed at construction, so a given factory always returns the
 * same kind of loader.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.helpshift.log.ILogger
import com.bellezo.app.framework.SpotlightModel
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.Arrays
import java.util.concurrent.ConcurrentSkipListMap

/**
 * Glide's Uri model-loader factory (library internal), moved out of SwitchableHandler.
 */
class GlideUriLoaderFactory(val variant: Int) : LoaderFactory {

    override fun createTypeAdapter(factory: DeleteAccountBinding): DataLoader<*, *> {
        return when (variant) {
            3 -> ModelLoaderFactory2
            else -> UriResourceLoader(
                factory.loaderFor(
                    Uri::class.java,
                    ParcelFileDescriptor::class.java
                ),
                0
            )
        }
    }

}
