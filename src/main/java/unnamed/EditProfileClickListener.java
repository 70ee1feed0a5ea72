package unnamed;

import android.view.View;

import java.util.Objects;

/**
 * The edit profile dialog's taps: 0 cancel, 1 save, 2 clears the name, 3 clears the email. Save
 * keeps a non-empty name (the user's own for type "1", the buddy's for "3") or email, then closes.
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
                if (Objects.equals(dialog.editType, "1")) {
                    PrefsHelper.putString("NAME", value);
                } else if (isName) {
                    if (dialog.buddyData != null) {
                        dialog.buddyData.name = value;
                    }
                } else {
                    PrefsHelper.putString("EMAIL", value);
                }
                dialog.dismissDialog();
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
