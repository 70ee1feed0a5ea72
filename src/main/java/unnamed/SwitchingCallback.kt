package unnamed

import android.widget.TextView
import com.bellezo.app.framework.CountryCodeNameClass

/**
 * Kind 27: the country picked on the change-number screen; its dialing code becomes the screen's
 * country code and the text of the code field. No pick (null) changes nothing.
 */
class SwitchingCallback(val kind: Int, val screen: ChangeNumberFragment, val codeView: TextView) : CountrySelectListener {
    override fun onCountrySelected(country: CountryCodeNameClass?) {
        if (kind != 27 || country == null) return
        screen.countryCode = country.countryZipCode
        codeView.text = country.countryZipCode
    }
}
