/*
 * A view binding that holds a LinearLayout root, with a variant code recording which constructor
 * built it. inflate creates variant 0 from the trip cell layout and throws NullPointerException if
 * inflation yields null. The two-argument constructor (variant 2) also keeps a page-count text
 * view, and the ten-argument one (variant 1) stores only the root and keeps none of the other
 * views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellezo.app.R;

public final class FooterBinding implements ViewBinding {
    public final int variant;
    public final LinearLayout root;
    public TextView txtLastPageCount;

    public FooterBinding(LinearLayout rootView) {
        this.variant = 0;
        this.root = rootView;
    }

    public FooterBinding(LinearLayout rootView, TextView textView) {
        this.variant = 2;
        this.root = rootView;
        this.txtLastPageCount = textView;
    }

    public FooterBinding(LinearLayout rootView, LinearLayout firstLayout, LinearLayout secondLayout,
            LinearLayout thirdLayout, TextView firstText, TextView secondText, TextView thirdText,
            TextView fourthText, TextView fifthText, TextView sixthText) {
        this.variant = 1;
        this.root = rootView;
    }

    public static FooterBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.cell_trip_otozen_on_trip, parent, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FooterBinding((LinearLayout) rootView);
    }

    @Override
    public final View getRoot() {
        // Every variant returns the same root view.
        switch (this.variant) {
            case 0:
                return this.root;
            case 1:
                return this.root;
            default:
                return this.root;
        }
    }
}
