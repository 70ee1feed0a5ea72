/*
 * Binds layout frag_sos. inflate builds the tree, attaches it to parent only when attachToParent
 * is true, and passes the root to bind. bind needs txtSOSBottomTitle and txtSosButtonMain and
 * wraps them with the root in a new binding.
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
 * Holds the views of layout frag_sos, looked up once by id when the binding is made.
 */
public final class FragSosBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView txtSOSBottomTitle;
    @NonNull
    public final TextView txtSosButtonMain;

    /**
     * Both view parameters are TextView, so swapping their order here or in bind compiles yet puts
     * each view in the other's field.
     */
    public FragSosBinding(@NonNull LinearLayout rootView, @NonNull TextView txtSOSBottomTitle, @NonNull TextView txtSosButtonMain) {
        this.rootView = rootView;
        this.txtSOSBottomTitle = txtSOSBottomTitle;
        this.txtSosButtonMain = txtSosButtonMain;
    }

    @NonNull
    public static FragSosBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_sos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static FragSosBinding bind(View rootView) {
        // txtSOSBottomTitle is checked first, so when both ids are missing only it is named.
        TextView txtSOSBottomTitle = rootView.findViewById(R.id.txtSOSBottomTitle);
        if (txtSOSBottomTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtSOSBottomTitle));
        }
        TextView txtSosButtonMain = rootView.findViewById(R.id.txtSosButtonMain);
        if (txtSosButtonMain == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtSosButtonMain));
        }
        // Fails with ClassCastException when the root is not a LinearLayout, after both lookups
        // have succeeded.
        return new FragSosBinding((LinearLayout) rootView, txtSOSBottomTitle, txtSosButtonMain);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
