package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the app's bottom sheets. A sheet gives its theme through getTheme() or getThemeResId()
 * and its dialog through onCreateDialog(Bundle) or createDialog().
 */
public class BaseBottomSheetFragment extends BottomSheetDialogFragment {

    public int getThemeResId() {
        return super.getTheme();
    }

    @Override
    public int getTheme() {
        return getThemeResId();
    }

    public Dialog createDialog() {
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return createDialog();
    }

    public void dismissSheet() {
        dismiss();
    }
}
