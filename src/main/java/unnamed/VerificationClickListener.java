package unnamed;

import android.view.View;

// Click handler for the phone verification screen
public final class VerificationClickListener implements View.OnClickListener {
    public final int mode;   // 0 = back, 1 = the phone number text: back to the number entry to correct it
    public final UpdatePhoneVerificationFragment fragment;

    public VerificationClickListener(UpdatePhoneVerificationFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        // Both leave the verification screen for the one before it, where the number is entered.
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
