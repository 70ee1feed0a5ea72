/*
 * Binds layout frag_delete_account. inflate builds the view tree, attaches it to parent only when
 * asked, and passes the root to bind. bind finds imgBack, edtChangeNumber and txtDelete by id and
 * stops at the first one absent. The constructor only stores the references, so code that already
 * holds the views can build a binding without any lookup.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bellezo.app.R;

/**
 * Holds the views of layout frag_delete_account, looked up once by id when the binding is made.
 */
public final class FragDeleteAccountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final EditText edtChangeNumber;
    @NonNull
    public final TextView txtDelete;

    public FragDeleteAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack, @NonNull EditText edtChangeNumber, @NonNull TextView txtDelete) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.edtChangeNumber = edtChangeNumber;
        this.txtDelete = txtDelete;
    }

    @NonNull
    public static FragDeleteAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout's own root rather
        // than parent, which bind needs. parent is still used to make the root's layout params.
        View root = inflater.inflate(R.layout.frag_delete_account, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static FragDeleteAccountBinding bind(View rootView) {
        ImageView imgBack = rootView.findViewById(R.id.imgBack);
        if (imgBack == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgBack));
        }
        EditText edtChangeNumber = rootView.findViewById(R.id.edtChangeNumber);
        if (edtChangeNumber == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.edtChangeNumber));
        }
        TextView txtDelete = rootView.findViewById(R.id.txtDelete);
        if (txtDelete == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtDelete));
        }
        // The root is cast to LinearLayout, so bind throws ClassCastException when handed a view
        // of another type, even if all three ids are found.
        return new FragDeleteAccountBinding((LinearLayout) rootView, imgBack, edtChangeNumber, txtDelete);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
