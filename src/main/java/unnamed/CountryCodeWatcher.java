/*
 * Text watcher that, after every edit, re-applies the country code held in the label's tag to the
 * phone and code fields through AddContactSheet.applyCountryCode. Every mode reaches the same code
 * in afterTextChanged, and the before-change and on-change callbacks do nothing for any mode. The
 * watcher reads the label's tag at each call, so changing the tag changes what the next edit
 * applies.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.bellezo.app.framework.CountryCodeNameClass;

public final class CountryCodeWatcher implements TextWatcher {
    public final int mode;
    public final AddContactSheet helper;

    public final EditText codeField;
    public final TextView labelView;
    public final EditText phoneField;

    public CountryCodeWatcher(AddContactSheet helper,
                              EditText phoneField, EditText codeField,
                              TextView label, TextView labelView, int mode) {
        // mode is stored but does not change behavior, because every case of each switch falls
        // through to the same code or to none.
        this.mode = mode;
        this.helper = helper;
        this.phoneField = phoneField;
        this.codeField = codeField;
        this.labelView = labelView;
    }

    private final void beforePhoneInput(int start, int count, int after, CharSequence text) {
    }

    private final void beforeCodeInput(int start, int count, int after, CharSequence text) {
    }

    private final void onPhoneInput(int start, int before, int count, CharSequence text) {
    }

    private final void onCodeInput(int start, int before, int count, CharSequence text) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (mode) {
            case 0:
            case 1:
            default: {

            }
            TextView label = labelView;
            // The tag must be a CountryCodeNameClass or null; any other tag type throws
            // ClassCastException here on each edit.
            CountryCodeNameClass tagData = (CountryCodeNameClass) label.getTag();
            AddContactSheet mHelp = helper;
            EditText phone = phoneField;
            EditText codeView = codeField;
            // getClass() throws NullPointerException if helper is null, even though the static
            // call below does not read helper.
            mHelp.getClass();
            // applyCountryCode is static, so the two fields, the label and its tag are all it
            // receives from this watcher.
            AddContactSheet.applyCountryCode(phone, codeView, label, tagData);
        }


    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (mode) {
        }


    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (mode) {
        }


    }
}
