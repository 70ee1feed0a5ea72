/*
 * Provides the footer variant of the in-app HTML view. createView inflates the footer layout
 * without attaching it to the container and applies a ThreadContextOp to it. getFrameLayout finds
 * the footer frame layout inside the view it is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellezo.app.R;

public class InAppHtmlFooter extends InAppHtmlBaseView {

    @Override
    public final ViewGroup getFrameLayout(View view) {
        return (ViewGroup) view.findViewById(R.id.inapp_html_footer_frame_layout);
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.inapp_html_footer, container, false);
        CleverTapUtils.applyOperation(view, new ThreadContextOp(1));
        return view;
    }
}
