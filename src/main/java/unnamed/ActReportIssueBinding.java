package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bellezo.app.R;

/**
 * Holds the views of layout act_report_issue, looked up once by id when the binding is made.
 */
public final class ActReportIssueBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final FrameLayout frameContainer;

    public ActReportIssueBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameContainer) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
    }

    @NonNull
    public static ActReportIssueBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.act_report_issue, null, false));
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static ActReportIssueBinding bind(View rootView) {
        FrameLayout frameContainer = rootView.findViewById(R.id.frameContainer);
        if (frameContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.frameContainer));
        }
        return new ActReportIssueBinding((LinearLayout) rootView, frameContainer);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
