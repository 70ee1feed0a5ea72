package unnamed

import com.bellezo.app.framework.CountryCodeNameClass

/**
 * Listener kept by a list adapter; host is the screen it reports to. The country sheet's list
 * calls onSelected with the tapped country.
 */
open class DialogCallback3(@JvmField val host: Any?, @JvmField val kind: Int) {
    open fun onSelected(country: CountryCodeNameClass?) {
    }
}
