/*
 * Handles the result of an AppsFlyer link-generation request started from a ProfileFragment, and
 * hides the fragment's loader whatever the outcome. A generated link is stored in a new
 * ReferralQrFragment, which is shown as a dialog on the hosting activity's support
 * FragmentManager. An error string is shown to the user as a toast instead.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import com.appsflyer.share.LinkGenerator;

public final class DeepLinkResponseListener implements LinkGenerator.ResponseListener {
    public final ProfileFragment fragment;

    public DeepLinkResponseListener(ProfileFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // com.appsflyer.share.LinkGenerator.ResponseListener
    public final void onResponse(String response) {
        ProfileFragment fragment = this.fragment;
        fragment.hideLoader();
        ReferralQrFragment referralQrFragment = new ReferralQrFragment();
        // The link is set before show so the dialog already holds it when it is created.
        referralQrFragment.referralLink = response;
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the response arrives.
        FragmentManager supportFragmentManager = fragment.requireActivity().getSupportFragmentManager();
        // Skipped when supportFragmentManager is destroyed or a fragment tagged with this class name
        // already exists, so repeated responses never add a second dialog.
        if (!supportFragmentManager.isDestroyed() && supportFragmentManager.findFragmentByTag(ReferralQrFragment.class.getName()) == null) {
            referralQrFragment.show(supportFragmentManager, ReferralQrFragment.class.getName());
        }
    }

    @Override // com.appsflyer.share.LinkGenerator.ResponseListener
    public final void onResponseError(String response) {
        ProfileFragment fragment = this.fragment;
        fragment.hideLoader();
        AppUtils.showToast(fragment.getContext(), response);
    }
}
