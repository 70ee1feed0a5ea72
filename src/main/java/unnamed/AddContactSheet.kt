package unnamed

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.framework.CountryCodeNameClass
import com.bellezo.app.helper.Constant
import com.bellezo.app.helper.isValidPhoneNumber
import java.util.Locale

/**
 * The add-contact sheet, written from its callers: it opens as soon as it is built (they keep no
 * reference). The user types a name and a number and picks the country code; the add button checks
 * the entry (ContactClickListener) and hands it to the callback, which sends it. Cancelling tells
 * the callback so. After each edit or country choice the number is checked for the chosen country,
 * and the code field can be used only with a valid number. kind is 0 from every caller.
 */
class AddContactSheet(
    @JvmField val activity: FragmentActivity,
    @JvmField val contactType: Constant.AddContactType,
    @JvmField val callback: ManualContactCallback,
    kind: Int
) {
    // The countries the picker offers (PhoneVerifyClickListener).
    @JvmField
    val countryList: ArrayList<CountryCodeNameClass> = AppUtils.getCountryListWithZip(activity)

    init {
        val dialog = MaterialDialog.Builder(activity)
            .customView(R.layout.sheet_add_contact, false)
            .cancelListener { callback.onCancel() }
            .build()
        val view: View = dialog.customView!!
        val name = view.findViewById<EditText>(R.id.edtContactName)
        val phone = view.findViewById<EditText>(R.id.edtContactNumber)
        val code = view.findViewById<EditText>(R.id.edtCode)
        val isoCode = view.findViewById<TextView>(R.id.txtIsoCode)
        val flag = view.findViewById<TextView>(R.id.txtCountryFlag)
        // As on the login screen, the country of the device's locale is chosen at first.
        countryList.singleOrNull { it.countryShortName == Locale.getDefault().country }?.let {
            isoCode.tag = it
            isoCode.text = it.countryZipCode
            flag.text = it.countryFlag
        }
        applyCountryCode(phone, code, isoCode, isoCode.tag as CountryCodeNameClass?)
        phone.addTextChangedListener(CountryCodeWatcher(this, phone, code, isoCode, isoCode, 0))
        view.findViewById<View>(R.id.lnrCountryCode)
            .setOnClickListener(PhoneVerifyClickListener(this, isoCode, isoCode, flag, phone, code))
        view.findViewById<View>(R.id.txtAdd)
            .setOnClickListener(ContactClickListener(this, phone, name, dialog, isoCode, 7))
        dialog.show()
    }

    companion object {
        @JvmStatic
        fun applyCountryCode(phone: EditText, code: EditText, label: TextView, country: CountryCodeNameClass?) {
            code.isEnabled = phone.text.toString().isValidPhoneNumber(country?.countryShortName.orEmpty())
        }
    }
}
