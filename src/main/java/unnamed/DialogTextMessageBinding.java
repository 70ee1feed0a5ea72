/*
 * Gives typed access to the views of the dialog_text_message layout. Inflate builds the view tree,
 * and bind looks up the message field, the delete and send icons and the cancel text by id. Bind
 * then wraps them with the root, which getRoot returns.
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
 * Holds the views of layout dialog_text_message, looked up once by id when the binding is made.
 */
public final class DialogTextMessageBinding implements ViewBinding {
    /**
     * This is the same view passed to bind, so the layout's root must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final EditText edtMessage;
    @NonNull
    public final ImageView imgDelete;
    @NonNull
    public final ImageView imgSendMessage;
    @NonNull
    public final TextView txtCancel;

    public DialogTextMessageBinding(@NonNull LinearLayout rootView, @NonNull EditText edtMessage,
            @NonNull ImageView imgDelete, @NonNull ImageView imgSendMessage,
            @NonNull TextView txtCancel) {
        this.rootView = rootView;
        this.edtMessage = edtMessage;
        this.imgDelete = imgDelete;
        this.imgSendMessage = imgSendMessage;
        this.txtCancel = txtCancel;
    }

    @NonNull
    public static DialogTextMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated without attaching, so inflate returns the layout's own root
        // rather than the parent. The parent is used only to resolve layout parameters.
        View root = inflater.inflate(R.layout.dialog_text_message, parent, false);
        // When attachToParent is true, parent must be non-null, because it gets the new root added
        // by hand.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static DialogTextMessageBinding bind(View rootView) {
        // The lookups search the root and all of its descendants, and the first missing id stops
        // binding with that id's resource name.
        EditText edtMessage = rootView.findViewById(R.id.edtMessage);
        if (edtMessage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.edtMessage));
        }
        ImageView imgDelete = rootView.findViewById(R.id.imgDelete);
        if (imgDelete == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgDelete));
        }
        ImageView imgSendMessage = rootView.findViewById(R.id.imgSendMessage);
        if (imgSendMessage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgSendMessage));
        }
        TextView txtCancel = rootView.findViewById(R.id.txtCancel);
        if (txtCancel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtCancel));
        }
        // The root is cast only after all four lookups succeed, and a root of another view type
        // throws ClassCastException here.
        return new DialogTextMessageBinding((LinearLayout) rootView, edtMessage, imgDelete,
                imgSendMessage, txtCancel);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
