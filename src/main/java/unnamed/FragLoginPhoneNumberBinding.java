/*
 * Binds layout frag_login_phone_number. inflate builds the tree using parent only for layout
 * params, attaches it when attachToParent is true, and hands the root to bind. bind looks up the
 * six child views in a fixed order and builds the binding from them and the root, which getRoot
 * returns. Callers reach the number field, the country-code row and the four text views through
 * the public final fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bellezo.app.R;

/**
 * Holds the views of layout frag_login_phone_number, looked up once by id when the binding is made.
 */
public final class FragLoginPhoneNumberBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final EditText edtNumber;
    @NonNull
    public final LinearLayout lnrCountryCode;
    @NonNull
    public final TextView txtCountryFlag;
    @NonNull
    public final TextView txtDone;
    @NonNull
    public final TextView txtIsoCode;
    @NonNull
    public final TextView txtTermAndCondition;

    /**
     * Four parameters are TextView, so reordering them here without changing the call in bind
     * still compiles but wires the wrong views to the fields.
     */
    public FragLoginPhoneNumberBinding(@NonNull LinearLayout rootView, @NonNull EditText edtNumber,
            @NonNull LinearLayout lnrCountryCode, @NonNull TextView txtCountryFlag,
            @NonNull TextView txtDone, @NonNull TextView txtIsoCode,
            @NonNull TextView txtTermAndCondition) {
        this.rootView = rootView;
        this.edtNumber = edtNumber;
        this.lnrCountryCode = lnrCountryCode;
        this.txtCountryFlag = txtCountryFlag;
        this.txtDone = txtDone;
        this.txtIsoCode = txtIsoCode;
        this.txtTermAndCondition = txtTermAndCondition;
    }

    @NonNull
    public static FragLoginPhoneNumberBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false gives the root parent's layout params, while inflate still
        // returns the root rather than parent.
        View root = inflater.inflate(R.layout.frag_login_phone_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static FragLoginPhoneNumberBinding bind(View rootView) {
        // Lookups stop at the first absent id. With a layout lacking txtIsoCode, edtNumber through
        // txtDone are found, the exception names txtIsoCode, and txtTermAndCondition is never
        // searched for.
        EditText edtNumber = rootView.findViewById(R.id.edtNumber);
        if (edtNumber == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.edtNumber));
        }
        LinearLayout lnrCountryCode = rootView.findViewById(R.id.lnrCountryCode);
        if (lnrCountryCode == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrCountryCode));
        }
        TextView txtCountryFlag = rootView.findViewById(R.id.txtCountryFlag);
        if (txtCountryFlag == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtCountryFlag));
        }
        TextView txtDone = rootView.findViewById(R.id.txtDone);
        if (txtDone == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtDone));
        }
        TextView txtIsoCode = rootView.findViewById(R.id.txtIsoCode);
        if (txtIsoCode == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtIsoCode));
        }
        TextView txtTermAndCondition = rootView.findViewById(R.id.txtTermAndCondition);
        if (txtTermAndCondition == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtTermAndCondition));
        }
        // The cast makes bind reject a root that is not a LinearLayout with ClassCastException,
        // after all six lookups have passed.
        return new FragLoginPhoneNumberBinding((LinearLayout) rootView, edtNumber, lnrCountryCode,
                txtCountryFlag, txtDone, txtIsoCode, txtTermAndCondition);
    }

    /**
     * Returns the same LinearLayout passed to the constructor, typed as View for the ViewBinding
     * contract.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
