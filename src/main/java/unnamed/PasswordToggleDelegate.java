/*
 * End-icon delegate for a password field that keeps the EditText it controls and the icon resource
 * to show. Whether the password counts as visible depends only on whether the field's
 * transformation method is a PasswordTransformationMethod. Attaching a field and changing the end
 * icon both call refresh, so the icon tracks the current field. The icon is always reported
 * visible, and clicks go to a single shared listener built in the constructor.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.bellezo.app.R;

public final class PasswordToggleDelegate extends EndIconDelegate {
    public final PasswordToggleClickListener clickListener;
    public EditText editText;
    public int endIconRes;

    public PasswordToggleDelegate(AccessibleView accessibleView, int i) {
        super(accessibleView);
        this.endIconRes = R.drawable.design_password_eye;
        this.clickListener = new PasswordToggleClickListener(this, 25);
        // A zero id keeps the default eye drawable, so passing 0 means no custom icon.
        if (i != 0) {
            this.endIconRes = i;
        }
    }

    @Override
    public final void onEndIconChanged() {
        refresh();
    }

    @Override
    public final int getContentDescriptionRes() {
        return R.string.password_toggle_content_description;
    }

    @Override
    public final int getIconRes() {
        return this.endIconRes;
    }

    @Override
    public final View.OnClickListener getOnClickListener() {
        return this.clickListener;
    }

    @Override
    public final boolean isIconVisible() {
        return true;
    }

    @Override
    public final boolean isPasswordVisible() {
        EditText editText = this.editText;
        // With no EditText attached the password counts as visible; it reads as hidden only for an
        // attached field with a password transformation.
        return !(editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Override
    public final void setEditText(EditText editText) {
        this.editText = editText;
        refresh();
    }

    @Override
    public final void maskPasswordInput() {
        EditText editText = this.editText;
        // Masks only for the four listed input type values and leaves other fields alone, whereas
        // hidePassword masks any attached field.
        if (editText != null && (editText.getInputType() == 16 || this.editText.getInputType() == 128 || this.editText.getInputType() == 144 || this.editText.getInputType() == 224)) {
            this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public final void hidePassword() {
        EditText editText = this.editText;
        if (editText != null) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
