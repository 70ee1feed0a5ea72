/*
 * Builds the account screen from frag_account_setup and wires each row to an
 * AccountSetupClickListener, which starts the matching screen or calls back into onOptionSelected.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellezo.app.R
import com.bellezo.app.activities.setting.ActEditProfile

/**
 * Account screen (ActOtoSetting type ACCOUNT_SETUP): edit profile, change number, delete account
 * and the privacy policy (AccountSetupClickListener 2, 0, 1 and the default kind).
 */
class AccountSetupFragment : BaseFragment() {

    /**
     * Reached from listener kind 2; it opens the profile editor with no extras.
     */
    fun onOptionSelected() {
        startActivity(Intent(requireActivity(), ActEditProfile::class.java))
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.frag_account_setup, container, false)
        // Finishes the whole host activity rather than popping just this fragment.
        view.findViewById<View>(R.id.imgBack).setOnClickListener { requireActivity().finish() }
        view.findViewById<View>(R.id.txtEditProfile).setOnClickListener(AccountSetupClickListener(this, 2))
        view.findViewById<View>(R.id.txtChangeNumber).setOnClickListener(AccountSetupClickListener(this, 0))
        view.findViewById<View>(R.id.txtDeleteAccount).setOnClickListener(AccountSetupClickListener(this, 1))
        // Kind 3 has no case of its own in the listener and is handled by its default branch.
        view.findViewById<View>(R.id.txtPrivacyPolicy).setOnClickListener(AccountSetupClickListener(this, 3))
        return view
    }
}
