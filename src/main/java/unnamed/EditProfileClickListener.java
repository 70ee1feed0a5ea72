package unnamed;

import android.view.View;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.setting.ActEditProfile;
import com.bellezo.app.framework.commonclass.CommonRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

/**
 * The edit profile dialog's taps: 0 cancel, 1 save, 2 clears the name, 3 clears the email. Save
 * takes a non-empty name (the user's own for type "1", the buddy's for "3") or email; the user's
 * own goes to the server and is kept once stored there, then the dialog closes.
 */
public final class EditProfileClickListener implements View.OnClickListener {
    public final EditProfileDialog dialog;
    public final int action;

    public EditProfileClickListener(EditProfileDialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                dialog.dismissDialog();
                break;
            case 1: {
                boolean isName = Objects.equals(dialog.editType, "1") || Objects.equals(dialog.editType, "3");
                String value = (isName ? dialog.nameEditText : dialog.emailEditText).getText().toString().trim();
                if (value.isEmpty()) {
                    return;
                }
                if (Objects.equals(dialog.editType, "3")) {
                    if (dialog.buddyData != null) {
                        dialog.buddyData.name = value;
                    }
                    dialog.dismissDialog();
                    break;
                }
                // The user's own name or email goes to the server; once stored there it is kept
                // here and the profile screen shows it.
                CommonRequest request = new CommonRequest();
                request.userId = App.getUserId();
                if (isName) {
                    request.name = value;
                } else {
                    request.email = value;
                }
                ApiClient.getInstance().api().updateProfile(request.userId, request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (!response.success) {
                                AppUtils.showToastOnMain(App.context, response.msg);
                                return;
                            }
                            PrefsHelper.putString(isName ? "NAME" : "EMAIL", value);
                            if (dialog.getActivity() instanceof ActEditProfile) {
                                ((ActEditProfile) dialog.getActivity()).bindProfileData();
                            }
                            dialog.dismissDialog();
                        }, Throwable::printStackTrace);
                break;
            }
            case 2:
                dialog.nameEditText.setText("");
                break;
            default:
                dialog.emailEditText.setText("");
                break;
        }
    }
}
