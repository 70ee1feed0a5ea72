package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bellezo.app.R;

/**
 * Holds the views of layout act_fenteno, looked up once by id when the binding is made.
 */
public final class ActFentenoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final FrameLayout container;

    public ActFentenoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @NonNull
    public static ActFentenoBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.act_fenteno, null, false));
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static ActFentenoBinding bind(View rootView) {
        FrameLayout container = rootView.findViewById(R.id.container);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.container));
        }
        return new ActFentenoBinding((LinearLayout) rootView, container);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
