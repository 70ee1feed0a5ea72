/*
 * Binds layout frag_hide_location. inflate creates the tree without attaching it, adds it to
 * parent only when asked, and passes the root to bind. bind needs just imgHideMyLocation and wraps
 * it with the root in a new binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bellezo.app.R;

/**
 * Holds the views of layout frag_hide_location, looked up once by id when the binding is made.
 */
public final class FragHideLocationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView imgHideMyLocation;

    public FragHideLocationBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHideMyLocation) {
        this.rootView = rootView;
        this.imgHideMyLocation = imgHideMyLocation;
    }

    @NonNull
    public static FragHideLocationBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_hide_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static FragHideLocationBinding bind(View rootView) {
        // findViewById matches the root itself and any descendant, so imgHideMyLocation may sit at
        // any depth of the layout.
        ImageView imgHideMyLocation = rootView.findViewById(R.id.imgHideMyLocation);
        if (imgHideMyLocation == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgHideMyLocation));
        }
        // rootView has to be a LinearLayout. Any other view type fails this cast after the lookup
        // has succeeded.
        return new FragHideLocationBinding((LinearLayout) rootView, imgHideMyLocation);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
