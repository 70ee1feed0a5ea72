/*
 * Binds layout carousel_bottom: a LinearLayout root with a RecyclerView, a title and a main
 * call-to-action text. inflate builds the layout, attaches it only when asked, and passes the root
 * to bind. bind finds each child by id and fails fast when one is absent, so a finished binding
 * never holds a null view. getRoot returns the LinearLayout for callers that add it to a
 * hierarchy.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellezo.app.R;

/**
 * Holds the views of layout carousel_bottom, looked up once by id when the binding is made.
 */
public final class CarouselBottomBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView txtCTAButtonMain;

    public CarouselBottomBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull TextView title, @NonNull TextView txtCTAButtonMain) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.title = title;
        this.txtCTAButtonMain = txtCTAButtonMain;
    }

    @NonNull
    public static CarouselBottomBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while not attaching still lets parent supply the root's layout params.
        // Adding the view is left to the flag below.
        View root = inflater.inflate(R.layout.carousel_bottom, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static CarouselBottomBinding bind(View rootView) {
        // The checks run in field order, so when several ids are missing the exception names the
        // first one.
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.recyclerView));
        }
        TextView title = rootView.findViewById(R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.title));
        }
        TextView txtCTAButtonMain = rootView.findViewById(R.id.txtCTAButtonMain);
        if (txtCTAButtonMain == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtCTAButtonMain));
        }
        // The cast assumes the layout's top view is a LinearLayout; any other root throws
        // ClassCastException.
        return new CarouselBottomBinding((LinearLayout) rootView, recyclerView, title,
                txtCTAButtonMain);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
