package unnamed

import android.content.Context
import android.content.res.Resources
import com.bellezo.app.R
import com.google.android.gms.common.internal.Preconditions

/**
 * Play services string resource reader (library internal: looks strings up by name in the
 * package), moved out of MetadataSource (kind 13).
 */
class ResourceStringReader {

    @JvmField
    var kind: Int = 0

    @JvmField
    var defaults: Any? = null

    @JvmField
    var inherit: Any? = null

    /**
     * The package name comes from a resource known to exist, so getString can look names up in
     * that same package.
     */
    constructor(context: Context) {
        kind = 13
        Preconditions.checkNotNull(context)
        val resources = context.resources
        defaults = resources
        inherit = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
    }

    fun getString(name: String?): String? {
        val packageName = inherit as String?
        val resources = defaults as Resources
        val identifier = resources.getIdentifier(name, "string", packageName)
        // getIdentifier returns 0 when no string of that name exists in the package.
        if (identifier == 0) {
            return null
        }
        return resources.getString(identifier)
    }
}
