package unnamed

import com.bellezo.app.R

/**
 * The screen side of a number change's code request from DispatchHolder kind 8 (written from its
 * callers): the loader goes when the request ends, and once the code is sent the code-entry screen
 * opens for the typed number.
 */
class CallbackBridge(val holder: DispatchHolder, val kind: Int) : ViewContract {

    override fun stopLoading() {
        ((holder.target as SaveClickListener).target as ChangeNumberFragment).hideLoader()
    }

    override fun showCodeInput() {
        val fragment = (holder.target as SaveClickListener).target as ChangeNumberFragment
        fragment.hideLoader()
        if (fragment.activity != null && fragment.isAdded) {
            val codeFragment = UpdatePhoneVerificationFragment()
            codeFragment.phoneNumber = fragment.phoneInput.text.toString().trim()
            codeFragment.countryCode = TextFormatter.textOf(fragment.countryPicker)
            codeFragment.session = fragment.otpRequest
            fragment.requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.fragContainer, codeFragment, UpdatePhoneVerificationFragment::class.java.name)
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }
    }
}
