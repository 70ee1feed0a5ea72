package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App

/**
 * Change-number screen (ActOtoSetting type UPDATE_NUMBER): the new number and its country code;
 * Done checks them and asks the server to move the account (SaveClickListener 15), after which an
 * SMS code is sent (DispatchHolder 8).
 */
class ChangeNumberFragment : BaseFragment() {

    var countryCode = ""
    lateinit var countryCodeInput: TextView
    lateinit var countryPicker: TextView
    lateinit var phoneInput: EditText
    lateinit var doneButton: TextView
    val otpRequest = PhoneVerificationRequest.getInstance()

    fun getDialogContext(): Context = requireActivity()

    fun resolveUserId(): String = App.getUserId()

    fun isInputValid(): Boolean = phoneInput.text.toString().trim().isNotEmpty()

    /**
     * Done is enabled only while a number is entered.
     */
    fun onInputChanged() {
        doneButton.isEnabled = isInputValid()
        doneButton.isSelected = isInputValid()
    }

    fun present() {
        SaveClickListener(this, 15).onClick(doneButton)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.frag_login_phone_number, container, false)
        countryCodeInput = view.findViewById(R.id.txtIsoCode)
        countryPicker = countryCodeInput
        phoneInput = view.findViewById(R.id.edtNumber)
        doneButton = view.findViewById(R.id.txtDone)
        countryCodeInput.text = countryCode
        view.findViewById<View>(R.id.lnrCountryCode)
            .setOnClickListener(SwitchingClickListener2(3, this, countryCodeInput))
        phoneInput.addTextChangedListener(TextChangeListener(this, 15))
        doneButton.setOnClickListener(CheerClickListener(this, 18))
        onInputChanged()
        return view
    }
}
