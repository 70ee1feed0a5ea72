package unnamed

import android.widget.EditText
import android.widget.TextView
import com.bellezo.app.framework.CountryCodeNameClass
import com.bellezo.app.helper.isValidPhoneNumber

/**
 * The add-contact sheet's phone check (written from its callers, CountryCodeWatcher and
 * TripReportTask): after each edit or country choice the number is checked for the chosen country,
 * and the code field can be used only with a valid number.
 */
class AddContactSheet {
    companion object {
        @JvmStatic
        fun applyCountryCode(phone: EditText, code: EditText, label: TextView, country: CountryCodeNameClass?) {
            code.isEnabled = phone.text.toString().isValidPhoneNumber(country?.countryShortName.orEmpty())
        }
    }
}
