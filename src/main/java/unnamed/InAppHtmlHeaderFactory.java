/*
 * Supplies the header variant of the in-app HTML view. It inflates the header layout, attaches a
 * listener built with code 3, and finds the header frame by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellezo.app.R;

public class InAppHtmlHeaderFactory extends InAppHtmlBaseView {
    @Override
    public final ViewGroup findHeaderFrame(View view) {
        return (ViewGroup) view.findViewById(R.id.inapp_html_header_frame_layout);
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false uses the parent only for layout params and leaves attaching the view to
        // the caller.
        View view = layoutInflater.inflate(R.layout.inapp_html_header, viewGroup, false);
        ViewHelper.setListener(view, new InAppViewListener(3));
        return view;
    }
}
