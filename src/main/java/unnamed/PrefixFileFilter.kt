/*
 * Filename filter with two modes chosen by kind. Kind 0 accepts names that contain "inApp" and end
 * with the config's a value plus ".xml"; other kinds accept names that start with the target
 * string. Both checks are case-sensitive.
 */
package unnamed

import com.clevertap.android.sdk.CleverTapInstanceConfig
import java.io.File
import java.io.FilenameFilter

class PrefixFileFilter(private val target: Any, private val kind: Int) : FilenameFilter {
    override fun accept(dir: File?, name: String?): Boolean = when (kind) {
        0 -> name!!.contains("inApp", ignoreCase = false) &&
             name.endsWith(((target as ByteMapBuilder).getConfig() as CleverTapInstanceConfig).a + ".xml", ignoreCase = false)
        else -> name!!.startsWith(target as String)
    }
}
