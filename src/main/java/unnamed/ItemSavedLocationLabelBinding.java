/*
 * Holds the root LinearLayout, image and title of a saved-location label row. inflate builds the
 * view from the layout without attaching it, adds it to the parent itself when asked, then hands
 * it to bind. bind looks up both child views by id and wraps them with the root. getRoot returns
 * that LinearLayout so callers can place the row.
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
 * Holds the views of layout item_saved_location_label, looked up once by id when the binding is made.
 */
public final class ItemSavedLocationLabelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView itemImage;
    @NonNull
    public final TextView itemTitle;

    public ItemSavedLocationLabelBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImage, @NonNull TextView itemTitle) {
        this.rootView = rootView;
        this.itemImage = itemImage;
        this.itemTitle = itemTitle;
    }

    @NonNull
    public static ItemSavedLocationLabelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false returns the row's own root rather than the parent,
        // which bind needs so it can cast it to LinearLayout.
        View root = inflater.inflate(R.layout.item_saved_location_label, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static ItemSavedLocationLabelBinding bind(View rootView) {
        ImageView itemImage = rootView.findViewById(R.id.itemImage);
        if (itemImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.itemImage));
        }
        TextView itemTitle = rootView.findViewById(R.id.itemTitle);
        if (itemTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.itemTitle));
        }
        // The cast assumes the layout's root is a LinearLayout; any other root type throws
        // ClassCastException here.
        return new ItemSavedLocationLabelBinding((LinearLayout) rootView, itemImage, itemTitle);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
