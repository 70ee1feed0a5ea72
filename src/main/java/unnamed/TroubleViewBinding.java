/*
 * Binds the trouble_view layout. inflate inflates the layout without attaching it, optionally adds
 * it to the parent, then hands the root to bind. bind looks up four TextViews by id, throws on the
 * first one missing, and casts the root to LinearLayout. getRoot returns that same root for
 * callers that need to place the view.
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
 * Holds the views of layout trouble_view, looked up once by id when the binding is made.
 */
public final class TroubleViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView txtCancel;
    @NonNull
    public final TextView txtNotifyButton;
    @NonNull
    public final TextView txtSubDesc;
    @NonNull
    public final TextView txtSubTitle;

    public TroubleViewBinding(@NonNull LinearLayout rootView, @NonNull TextView txtCancel,
            @NonNull TextView txtNotifyButton, @NonNull TextView txtSubDesc,
            @NonNull TextView txtSubTitle) {
        this.rootView = rootView;
        this.txtCancel = txtCancel;
        this.txtNotifyButton = txtNotifyButton;
        this.txtSubDesc = txtSubDesc;
        this.txtSubTitle = txtSubTitle;
    }

    @NonNull
    public static TroubleViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attach set to false and added by hand. With attach set to
        // true, inflate would return the parent rather than the layout's own root, and bind would
        // then search the wrong view.
        View root = inflater.inflate(R.layout.trouble_view, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static TroubleViewBinding bind(View rootView) {
        // The lookups run in field order. The first missing id throws, and later ids are not
        // checked. getResourceName gives the full resource name for the exception message.
        TextView txtCancel = rootView.findViewById(R.id.txtCancel);
        if (txtCancel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtCancel));
        }
        TextView txtNotifyButton = rootView.findViewById(R.id.txtNotifyButton);
        if (txtNotifyButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtNotifyButton));
        }
        TextView txtSubDesc = rootView.findViewById(R.id.txtSubDesc);
        if (txtSubDesc == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtSubDesc));
        }
        TextView txtSubTitle = rootView.findViewById(R.id.txtSubTitle);
        if (txtSubTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtSubTitle));
        }
        // This cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new TroubleViewBinding((LinearLayout) rootView, txtCancel, txtNotifyButton,
                txtSubDesc, txtSubTitle);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
