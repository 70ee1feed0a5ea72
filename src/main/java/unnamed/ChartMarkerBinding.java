/*
 * Binds chart_marker views in one of two shapes. bind, which inflate uses, checks eight ids under
 * the root and fills the chart form: info and score containers, value, date, event count, date
 * range and time-or-distance texts, plus an unchecked txtScoreInfo lookup; variant is then -1. The
 * second constructor instead fills a play icon, a resend button and message, tick and time texts
 * under a caller-chosen variant, and leaves every chart field null. Code reading the fields should
 * test variant first, since any field of the other form is null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellezo.app.R;

/**
 * Holds the views of layout chart_marker, looked up once by id when the binding is made.
 * Callers that build the views themselves pass them to a constructor; a view that a form does not
 * pass stays null.
 * variant records the int the caller passed, which tells the forms apart.
 */
public final class ChartMarkerBinding implements ViewBinding {
    /**
     * -1 marks the chart form made by the nine-view constructor. Any other value is whatever was
     * passed to the seven-argument constructor, so passing -1 there would make that form look like
     * the chart one.
     */
    public final int variant;
    public final LinearLayout rootView;
    public final LinearLayout infoView;
    public final LinearLayout layoutScoreDetails;
    public final LinearLayout lnrChartMain;
    public final TextView txtChartValue;
    public final TextView txtDate;
    public final TextView txtEventCount;
    public final TextView txtStartEndDate;
    public final TextView txtTimeOrDistance;
    /**
     * Looked up in the chart constructor without a check, so it is null when the root has no
     * txtScoreInfo, unlike the eight views that bind verifies.
     */
    public final TextView txtScoreInfo;
    public final ImageView imgPlay;
    public final LinearLayout lnrResendButton;
    public final TextView txtMessage;
    public final TextView txtTick;
    public final TextView txtTime;

    /**
     * rootView must be non-null, since txtScoreInfo is looked up on it here; the other arguments
     * are stored as given, with no checks.
     */
    public ChartMarkerBinding(LinearLayout rootView, LinearLayout infoView,
            LinearLayout layoutScoreDetails, LinearLayout lnrChartMain, TextView txtChartValue,
            TextView txtDate, TextView txtEventCount, TextView txtStartEndDate,
            TextView txtTimeOrDistance) {
        this.variant = -1;
        this.rootView = rootView;
        this.infoView = infoView;
        this.layoutScoreDetails = layoutScoreDetails;
        this.lnrChartMain = lnrChartMain;
        this.txtChartValue = txtChartValue;
        this.txtDate = txtDate;
        this.txtEventCount = txtEventCount;
        this.txtStartEndDate = txtStartEndDate;
        this.txtTimeOrDistance = txtTimeOrDistance;
        this.txtScoreInfo = rootView.findViewById(R.id.txtScoreInfo);
        this.imgPlay = null;
        this.lnrResendButton = null;
        this.txtMessage = null;
        this.txtTick = null;
        this.txtTime = null;
    }

    /**
     * Builds the message form. Every chart field, txtScoreInfo included, is null, and nothing is
     * looked up, so any of the five views is null if the caller passes null.
     */
    public ChartMarkerBinding(LinearLayout rootView, ImageView imgPlay, LinearLayout lnrResendButton,
            TextView txtMessage, TextView txtTick, TextView txtTime, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.infoView = null;
        this.layoutScoreDetails = null;
        this.lnrChartMain = null;
        this.txtChartValue = null;
        this.txtDate = null;
        this.txtEventCount = null;
        this.txtStartEndDate = null;
        this.txtTimeOrDistance = null;
        this.txtScoreInfo = null;
        this.imgPlay = imgPlay;
        this.lnrResendButton = lnrResendButton;
        this.txtMessage = txtMessage;
        this.txtTick = txtTick;
        this.txtTime = txtTime;
    }

    /**
     * Inflates with no parent and returns the chart form with variant -1; the caller attaches
     * getRoot() itself.
     */
    public static ChartMarkerBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.chart_marker, null, false));
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    public static ChartMarkerBinding bind(View rootView) {
        // Checks run in field order, and the first missing id ends the bind. txtScoreInfo is not
        // among them; the constructor finds it afterwards.
        LinearLayout infoView = rootView.findViewById(R.id.infoView);
        if (infoView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.infoView));
        }
        LinearLayout layoutScoreDetails = rootView.findViewById(R.id.layoutScoreDetails);
        if (layoutScoreDetails == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.layoutScoreDetails));
        }
        LinearLayout lnrChartMain = rootView.findViewById(R.id.lnrChartMain);
        if (lnrChartMain == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrChartMain));
        }
        TextView txtChartValue = rootView.findViewById(R.id.txtChartValue);
        if (txtChartValue == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtChartValue));
        }
        TextView txtDate = rootView.findViewById(R.id.txtDate);
        if (txtDate == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtDate));
        }
        TextView txtEventCount = rootView.findViewById(R.id.txtEventCount);
        if (txtEventCount == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtEventCount));
        }
        TextView txtStartEndDate = rootView.findViewById(R.id.txtStartEndDate);
        if (txtStartEndDate == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtStartEndDate));
        }
        TextView txtTimeOrDistance = rootView.findViewById(R.id.txtTimeOrDistance);
        if (txtTimeOrDistance == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtTimeOrDistance));
        }
        // The cast throws ClassCastException when the root is not a LinearLayout. Argument order
        // must match the nine-view constructor, where five TextViews sit side by side.
        return new ChartMarkerBinding((LinearLayout) rootView, infoView, layoutScoreDetails,
                lnrChartMain, txtChartValue, txtDate, txtEventCount, txtStartEndDate,
                txtTimeOrDistance);
    }

    /**
     * Returns the root as a plain View for the ViewBinding contract; both constructors set it, so
     * it is the one field shared by both forms.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
