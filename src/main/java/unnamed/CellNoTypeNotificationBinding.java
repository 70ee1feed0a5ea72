package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bellezo.app.R;

/**
 * Holds the views of layout cell_no_type_notification, looked up once by id when the binding is
 * made.
 */
public final class CellNoTypeNotificationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public CellNoTypeNotificationBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static CellNoTypeNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.cell_no_type_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static CellNoTypeNotificationBinding bind(View rootView) {
        return new CellNoTypeNotificationBinding((LinearLayout) rootView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
