/*
 * Binds one cheer message row from layout cell_cheer_reflect: a LinearLayout root, a selection
 * image and a message text. inflate creates the row and adds it to parent only when asked. bind
 * looks up both children once and throws NullPointerException naming the first missing id. getRoot
 * hands back the row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bellezo.app.R;

/**
 * Holds the views of layout cell_cheer_reflect (one cheer message row), looked up once by id.
 */
public final class CellCheerReflectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView imgCheerSelection;
    @NonNull
    public final TextView txtCheerMessage;

    public CellCheerReflectBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgCheerSelection, @NonNull TextView txtCheerMessage) {
        this.rootView = rootView;
        this.imgCheerSelection = imgCheerSelection;
        this.txtCheerMessage = txtCheerMessage;
    }

    @NonNull
    public static CellCheerReflectBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent may be null when attachToParent is false; in that case the root's layout size
        // attributes are not applied.
        View root = inflater.inflate(R.layout.cell_cheer_reflect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static CellCheerReflectBinding bind(View rootView) {
        // The image is checked before the text, so when both ids are missing only
        // imgCheerSelection is reported.
        ImageView imgCheerSelection = rootView.findViewById(R.id.imgCheerSelection);
        if (imgCheerSelection == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgCheerSelection));
        }
        TextView txtCheerMessage = rootView.findViewById(R.id.txtCheerMessage);
        if (txtCheerMessage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtCheerMessage));
        }
        // The row's top view must be a LinearLayout, or this cast throws.
        return new CellCheerReflectBinding((LinearLayout) rootView, imgCheerSelection,
                txtCheerMessage);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
