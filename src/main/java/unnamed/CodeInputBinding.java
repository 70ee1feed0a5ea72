/*
 * Holds the views of one of two screen layouts behind the ViewBinding interface. Each constructor
 * fills its own set of view fields and sets the other set to null, so the null fields show which
 * form built the instance. The variant field alone cannot show this: the first constructor fixes
 * it at 0, but the second stores whatever int the caller passes, 0 included.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Callers that build the views themselves pass them to a constructor; a view that a form does not
 * pass stays null.
 * variant records the int the caller passed, which tells the forms apart.
 */
public final class CodeInputBinding implements ViewBinding {
    public final int variant;
    public final LinearLayout rootView;
    public final EditText edtOTP;
    public final LinearLayout lnrTimer;
    public final TextView txtNeedCorrectCode;
    public final TextView txtResendCode;
    public final TextView txtTimer;
    public final TextView txtVerifyCode;
    public final ImageView imgArrow;
    public final ImageView imgFileName;
    public final ImageView imgLock;
    public final TextView txtDesc;
    public final TextView txtFileName;
    public final TextView txtMoreSoundName;
    /**
     * Holds the same EditText as edtOTP when the first constructor built the instance, and is null
     * after the second.
     */
    public final EditText codeInput;

    /**
     * This is the code-entry form. Every file and sound view is left null here.
     */
    public CodeInputBinding(LinearLayout rootView, EditText edtOTP, LinearLayout lnrTimer,
            TextView txtNeedCorrectCode, TextView txtResendCode, TextView txtTimer,
            TextView txtVerifyCode) {
        this.variant = 0;
        this.rootView = rootView;
        this.edtOTP = edtOTP;
        this.lnrTimer = lnrTimer;
        this.txtNeedCorrectCode = txtNeedCorrectCode;
        this.txtResendCode = txtResendCode;
        this.txtTimer = txtTimer;
        this.txtVerifyCode = txtVerifyCode;
        this.imgArrow = null;
        this.imgFileName = null;
        this.imgLock = null;
        this.txtDesc = null;
        this.txtFileName = null;
        this.txtMoreSoundName = null;
        this.codeInput = edtOTP;
    }

    /**
     * This is the file and sound form. Every code-entry view, codeInput included, is null, so code
     * that reads edtOTP or codeInput must handle an instance built here.
     */
    public CodeInputBinding(LinearLayout rootView, ImageView imgArrow, ImageView imgFileName,
            ImageView imgLock, TextView txtDesc, TextView txtFileName, TextView txtMoreSoundName,
            int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.edtOTP = null;
        this.lnrTimer = null;
        this.txtNeedCorrectCode = null;
        this.txtResendCode = null;
        this.txtTimer = null;
        this.txtVerifyCode = null;
        this.imgArrow = imgArrow;
        this.imgFileName = imgFileName;
        this.imgLock = imgLock;
        this.txtDesc = txtDesc;
        this.txtFileName = txtFileName;
        this.txtMoreSoundName = txtMoreSoundName;
        this.codeInput = null;
    }

    /**
     * Both constructors store the caller's rootView unchanged, so this returns whatever was
     * passed, even null.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
