package com.bellezo.app.activities.location.labellocation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bellezo.app.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import unnamed.AddressCallback;

/**
 * Sheet that lets the user correct a location's address: it opens with the given text and hands
 * the edited text to the callback on save.
 */
public class EditAddressBottomSheet extends BottomSheetDialogFragment {
    public final String address;
    public final AddressCallback callback;

    public EditAddressBottomSheet(String address, AddressCallback callback) {
        this.address = address;
        this.callback = callback;
    }

    // Used when the framework re-creates the sheet: its address and callback are gone, so it closes.
    public EditAddressBottomSheet() {
        this(null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (callback == null) {
            dismissAllowingStateLoss();
        }
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        EditText addressField = new EditText(inflater.getContext());
        addressField.setText(address);
        layout.addView(addressField);
        Button saveButton = new Button(inflater.getContext());
        saveButton.setText(R.string.save);
        saveButton.setOnClickListener(v -> {
            String edited = addressField.getText().toString().trim();
            if (!edited.isEmpty()) {
                callback.onAddressChosen(edited);
                dismiss();
            }
        });
        layout.addView(saveButton);
        return layout;
    }
}
