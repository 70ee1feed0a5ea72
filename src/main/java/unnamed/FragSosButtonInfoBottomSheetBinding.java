/*
 * Binds layout frag_sos_button_info_bottom_sheet. inflate builds the tree, adds it to parent only
 * when asked, and hands the root to bind. bind needs only txtCancel and stores it with the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bellezo.app.R;

/**
 * Holds the views of layout frag_sos_button_info_bottom_sheet, looked up once by id when the
 * binding is made.
 */
public final class FragSosButtonInfoBottomSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView txtCancel;

    public FragSosButtonInfoBottomSheetBinding(@NonNull LinearLayout rootView,
            @NonNull TextView txtCancel) {
        this.rootView = rootView;
        this.txtCancel = txtCancel;
    }

    @NonNull
    public static FragSosButtonInfoBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate returning the layout's root view. parent must be non-null
        // when attachToParent is true, and here it only lends layout params.
        View root = inflater.inflate(R.layout.frag_sos_button_info_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static FragSosButtonInfoBottomSheetBinding bind(View rootView) {
        TextView txtCancel = rootView.findViewById(R.id.txtCancel);
        if (txtCancel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtCancel));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException after txtCancel
        // was found.
        return new FragSosButtonInfoBottomSheetBinding((LinearLayout) rootView, txtCancel);
    }

    /**
     * Returns the same object as the rootView field.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
