/*
 * Carries out one of three UI steps for a BaseDialogFragment when run, chosen by action. The steps
 * are hiding its progress dialog, creating and showing it, and showing the host's internet-off
 * dialog. The progress dialog is cached in the fragment's progressDialog field, so a later hide
 * finds the instance that was shown.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bellezo.app.activities.baseclass.ActBase;

// Posted by BaseDialogFragment: 0 = hide its progress dialog, 1 = show it, 2 = tell the user the internet is off
public final class DialogTask implements Runnable {
    public final BaseDialogFragment fragment;
    public final int action;

    public DialogTask(BaseDialogFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void run() {
        MaterialDialog progressDialog = fragment.progressDialog;
        FragmentActivity activity = fragment.getActivity();
        switch (action) {
            case 0:
                // A dialog that was never built or is already hidden makes hiding a no-op.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                break;
            case 1:
                // A detached dialog has no window to show the progress in.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (progressDialog == null) {
                    // The dialog is built once, as an indeterminate spinner the user cannot
                    // cancel, so only action 0 removes it.
                    progressDialog = new MaterialDialog.Builder(activity).progress(true, 0).cancelable(false).build();
                    fragment.progressDialog = progressDialog;
                }
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
                break;
            // This branch handles action 2 and any other value outside 0 and 1.
            default:
                // A host that is not an ActBase, or that is finishing, gets no dialog.
                if (activity instanceof ActBase && !activity.isFinishing()) {
                    ((ActBase) activity).showInternetOffDialog();
                }
                break;
        }
    }
}
