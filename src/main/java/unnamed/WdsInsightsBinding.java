/*
 * Gives code that fills the wds_insights layout typed, non-null handles to its views, so each one
 * is found by id once rather than on every use. inflate builds the layout from a LayoutInflater,
 * adds it to a parent only when asked, and passes the root to bind. bind looks up each required id
 * beneath that root and stops with an exception at the first one absent. Only after every lookup
 * passes does it call the constructor, which stores each view in a final field. oneMonthTab and
 * threeMonthTab receive the same views as txtWDS1M and txtWDS3M, so each pair names a single
 * TextView. getRoot serves the ViewBinding interface with the root view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bellezo.app.R;
import com.bellezo.app.helper.SemiCircleArcProgressBar;
import com.bellezo.app.helper.chart.WDSChart;

/**
 * Holds the views of layout wds_insights, looked up once by id when the binding is made.
 */
public final class WdsInsightsBinding implements ViewBinding {
    /**
     * The layout root handed to bind and returned by getRoot. For a binding made by inflate it is
     * the inflated view itself, never the parent it may be added to.
     */
    @NonNull
    public final View rootView;
    /**
     * Set by bind to the same object as txtWDS1M, so the two fields are two names for one
     * TextView. Text, state or listeners set through either field show on both.
     */
    @NonNull
    public final TextView oneMonthTab;
    /**
     * Set by bind to the same object as txtWDS3M, shared the way oneMonthTab shares txtWDS1M.
     */
    @NonNull
    public final TextView threeMonthTab;
    @NonNull
    public final FrameLayout fmNoData;
    @NonNull
    public final ImageView imgWDSInfo;
    @NonNull
    public final ImageView imgWarning;
    @NonNull
    public final LinearLayout lnrData;
    @NonNull
    public final LinearLayout lnrMainBottomSheetError;
    @NonNull
    public final LinearLayout lnrMonthSelection;
    @NonNull
    public final TextView txtDesc;
    @NonNull
    public final TextView txtErrorButton;
    @NonNull
    public final TextView txtErrorDescription;
    @NonNull
    public final TextView txtErrorTitle;
    /**
     * Also stored as oneMonthTab, so styling or listening through either field acts on this one
     * view.
     */
    @NonNull
    public final TextView txtWDS1M;
    /**
     * Also stored as threeMonthTab, the same single view under a second name.
     */
    @NonNull
    public final TextView txtWDS3M;
    @NonNull
    public final WDSChart wdsLineChart;

    @NonNull
    public final LinearLayout lnrWeekData;

    @NonNull
    public final TextView tvWeekTitle;

    @NonNull
    public final LinearLayout lnrWeekDetails;

    @NonNull
    public final LinearLayout lnrNoData;

    @NonNull
    public final SemiCircleArcProgressBar progressDriveScore;

    @NonNull
    public final TextView tvDriveScore;

    @NonNull
    public final TextView tvDriveScoreLabel;

    @NonNull
    public final ImageView ivDriveScoreLock;

    @NonNull
    public final TextView tvTotalSummary;

    @NonNull
    public final TextView tvDriverSummary;

    @NonNull
    public final TextView tvSpeedingCount;

    @NonNull
    public final ImageView ivSpeedingLock;

    @NonNull
    public final TextView tvPhoneUsageCount;

    @NonNull
    public final ImageView ivPhoneUsageLock;

    @NonNull
    public final TextView tvTopSpeed;

    @NonNull
    public final TextView tvSpeedUnit;

    @NonNull
    public final LinearLayout lnrDriveScoreBrag;

    @NonNull
    public final ImageView ivReflect;

    @NonNull
    public final TextView tvReflect;

    public WdsInsightsBinding(@NonNull View rootView, @NonNull TextView oneMonthTab, @NonNull TextView threeMonthTab,
            @NonNull FrameLayout fmNoData, @NonNull ImageView imgWDSInfo,
            @NonNull ImageView imgWarning, @NonNull LinearLayout lnrData,
            @NonNull LinearLayout lnrMainBottomSheetError, @NonNull LinearLayout lnrMonthSelection,
            @NonNull TextView txtDesc, @NonNull TextView txtErrorButton,
            @NonNull TextView txtErrorDescription, @NonNull TextView txtErrorTitle,
            @NonNull TextView txtWDS1M, @NonNull TextView txtWDS3M, @NonNull WDSChart wdsLineChart,
            @NonNull LinearLayout lnrWeekData, @NonNull TextView tvWeekTitle, @NonNull LinearLayout lnrWeekDetails, @NonNull LinearLayout lnrNoData, @NonNull SemiCircleArcProgressBar progressDriveScore, @NonNull TextView tvDriveScore, @NonNull TextView tvDriveScoreLabel, @NonNull ImageView ivDriveScoreLock, @NonNull TextView tvTotalSummary, @NonNull TextView tvDriverSummary, @NonNull TextView tvSpeedingCount, @NonNull ImageView ivSpeedingLock, @NonNull TextView tvPhoneUsageCount, @NonNull ImageView ivPhoneUsageLock, @NonNull TextView tvTopSpeed, @NonNull TextView tvSpeedUnit, @NonNull LinearLayout lnrDriveScoreBrag, @NonNull ImageView ivReflect, @NonNull TextView tvReflect) {
        // Arguments are stored exactly as given, in parameter order. Many neighbouring parameters
        // share a type, such as runs of TextView. A direct caller that swaps two of them still
        // compiles, but the fields then point at the wrong views.
        this.rootView = rootView;
        this.oneMonthTab = oneMonthTab;
        this.threeMonthTab = threeMonthTab;
        this.fmNoData = fmNoData;
        this.imgWDSInfo = imgWDSInfo;
        this.imgWarning = imgWarning;
        this.lnrData = lnrData;
        this.lnrMainBottomSheetError = lnrMainBottomSheetError;
        this.lnrMonthSelection = lnrMonthSelection;
        this.txtDesc = txtDesc;
        this.txtErrorButton = txtErrorButton;
        this.txtErrorDescription = txtErrorDescription;
        this.txtErrorTitle = txtErrorTitle;
        this.txtWDS1M = txtWDS1M;
        this.txtWDS3M = txtWDS3M;
        this.wdsLineChart = wdsLineChart;
        this.lnrWeekData = lnrWeekData;
        this.tvWeekTitle = tvWeekTitle;
        this.lnrWeekDetails = lnrWeekDetails;
        this.lnrNoData = lnrNoData;
        this.progressDriveScore = progressDriveScore;
        this.tvDriveScore = tvDriveScore;
        this.tvDriveScoreLabel = tvDriveScoreLabel;
        this.ivDriveScoreLock = ivDriveScoreLock;
        this.tvTotalSummary = tvTotalSummary;
        this.tvDriverSummary = tvDriverSummary;
        this.tvSpeedingCount = tvSpeedingCount;
        this.ivSpeedingLock = ivSpeedingLock;
        this.tvPhoneUsageCount = tvPhoneUsageCount;
        this.ivPhoneUsageLock = ivPhoneUsageLock;
        this.tvTopSpeed = tvTopSpeed;
        this.tvSpeedUnit = tvSpeedUnit;
        this.lnrDriveScoreBrag = lnrDriveScoreBrag;
        this.ivReflect = ivReflect;
        // Assignment is the constructor's last step and it does nothing else, so no view is
        // changed, shown or hidden when a binding is made.
        this.tvReflect = tvReflect;
    }

    /**
     * Creates the wds_insights view tree and binds it in one step. The result is the same as
     * calling bind on a root inflated by hand, plus an optional addView on parent.
     */
    @NonNull
    public static WdsInsightsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but attach false lets the inflater give the root layout params
        // suited to the parent's type while leaving it detached. If parent is null, the root gets
        // no layout params from it.
        View root = inflater.inflate(R.layout.wds_insights, parent, false);
        // With attachToParent true, parent must not be null, or addView throws
        // NullPointerException before any binding is made.
        if (attachToParent) {
            // addView without an index places the root after the parent's existing children.
            parent.addView(root);
        }
        // The lookups run on the new root after it may already sit in parent. A missing id then
        // throws while the view stays added, and the caller gets no binding through which to reach
        // it.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static WdsInsightsBinding bind(View rootView) {
        // findViewById is generic, and its result is cast to each local's declared type. An id
        // placed on a view of another class therefore throws ClassCastException here, not the
        // NullPointerException below. The search covers rootView and all its descendants.
        FrameLayout fmNoData = rootView.findViewById(R.id.fmNoData);
        // Each lookup is checked before the next one runs. When several ids are absent, the
        // message names only the first in this order: fmNoData, then imgWDSInfo, and onward.
        if (fmNoData == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.fmNoData));
        }
        ImageView imgWDSInfo = rootView.findViewById(R.id.imgWDSInfo);
        if (imgWDSInfo == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgWDSInfo));
        }
        ImageView imgWarning = rootView.findViewById(R.id.imgWarning);
        if (imgWarning == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgWarning));
        }
        LinearLayout lnrData = rootView.findViewById(R.id.lnrData);
        if (lnrData == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrData));
        }
        LinearLayout lnrMainBottomSheetError = rootView.findViewById(R.id.lnrMainBottomSheetError);
        if (lnrMainBottomSheetError == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrMainBottomSheetError));
        }
        LinearLayout lnrMonthSelection = rootView.findViewById(R.id.lnrMonthSelection);
        if (lnrMonthSelection == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrMonthSelection));
        }
        TextView txtDesc = rootView.findViewById(R.id.txtDesc);
        if (txtDesc == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtDesc));
        }
        TextView txtErrorButton = rootView.findViewById(R.id.txtErrorButton);
        if (txtErrorButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtErrorButton));
        }
        TextView txtErrorDescription = rootView.findViewById(R.id.txtErrorDescription);
        if (txtErrorDescription == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtErrorDescription));
        }
        TextView txtErrorTitle = rootView.findViewById(R.id.txtErrorTitle);
        if (txtErrorTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtErrorTitle));
        }
        TextView txtWDS1M = rootView.findViewById(R.id.txtWDS1M);
        if (txtWDS1M == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtWDS1M));
        }
        TextView txtWDS3M = rootView.findViewById(R.id.txtWDS3M);
        if (txtWDS3M == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtWDS3M));
        }
        // The chart is found as a WDSChart at any depth under rootView. If the layout has two
        // views with this id, the first one the search meets is used.
        WDSChart wdsLineChart = rootView.findViewById(R.id.wdsLineChart);
        if (wdsLineChart == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.wdsLineChart));
        }
        LinearLayout lnrWeekData = rootView.findViewById(R.id.lnrWeekData);
        if (lnrWeekData == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrWeekData));
        }
        TextView tvWeekTitle = rootView.findViewById(R.id.tvWeekTitle);
        if (tvWeekTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tvWeekTitle));
        }
        LinearLayout lnrWeekDetails = rootView.findViewById(R.id.lnrWeekDetails);
        if (lnrWeekDetails == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrWeekDetails));
        }
        LinearLayout lnrNoData = rootView.findViewById(R.id.lnrNoData);
        if (lnrNoData == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrNoData));
        }
        SemiCircleArcProgressBar progressDriveScore = rootView.findViewById(R.id.progressDriveScore);
        if (progressDriveScore == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.progressDriveScore));
        }
        TextView tvDriveScore = rootView.findViewById(R.id.tvDriveScore);
        if (tvDriveScore == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tvDriveScore));
        }
        TextView tvDriveScoreLabel = rootView.findViewById(R.id.tvDriveScoreLabel);
        if (tvDriveScoreLabel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tvDriveScoreLabel));
        }
        ImageView ivDriveScoreLock = rootView.findViewById(R.id.ivDriveScoreLock);
        if (ivDriveScoreLock == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.ivDriveScoreLock));
        }
        TextView tvTotalSummary = rootView.findViewById(R.id.tvTotalSummary);
        if (tvTotalSummary == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tvTotalSummary));
        }
        TextView tvDriverSummary = rootView.findViewById(R.id.tvDriverSummary);
        if (tvDriverSummary == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tvDriverSummary));
        }
        TextView tvSpeedingCount = rootView.findViewById(R.id.tvSpeedingCount);
        if (tvSpeedingCount == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tvSpeedingCount));
        }
        ImageView ivSpeedingLock = rootView.findViewById(R.id.ivSpeedingLock);
        if (ivSpeedingLock == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.ivSpeedingLock));
        }
        TextView tvPhoneUsageCount = rootView.findViewById(R.id.tvPhoneUsageCount);
        if (tvPhoneUsageCount == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tvPhoneUsageCount));
        }
        ImageView ivPhoneUsageLock = rootView.findViewById(R.id.ivPhoneUsageLock);
        if (ivPhoneUsageLock == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.ivPhoneUsageLock));
        }
        TextView tvTopSpeed = rootView.findViewById(R.id.tvTopSpeed);
        if (tvTopSpeed == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tvTopSpeed));
        }
        TextView tvSpeedUnit = rootView.findViewById(R.id.tvSpeedUnit);
        if (tvSpeedUnit == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tvSpeedUnit));
        }
        LinearLayout lnrDriveScoreBrag = rootView.findViewById(R.id.lnrDriveScoreBrag);
        if (lnrDriveScoreBrag == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrDriveScoreBrag));
        }
        ImageView ivReflect = rootView.findViewById(R.id.ivReflect);
        if (ivReflect == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.ivReflect));
        }
        // This is the last required lookup. Once it passes, every constructor argument below is
        // known to be non-null.
        TextView tvReflect = rootView.findViewById(R.id.tvReflect);
        if (tvReflect == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tvReflect));
        }
        // oneMonthTab and threeMonthTab are the 1M and 3M tabs, as WdsOneMonthClick, WdsThreeMonthClick and WdsGraphTripClick read them.
        return new WdsInsightsBinding(rootView, txtWDS1M, txtWDS3M, fmNoData, imgWDSInfo,
                imgWarning, lnrData, lnrMainBottomSheetError, lnrMonthSelection, txtDesc,
                txtErrorButton, txtErrorDescription, txtErrorTitle, txtWDS1M, txtWDS3M,
                wdsLineChart, lnrWeekData, tvWeekTitle, lnrWeekDetails, lnrNoData, progressDriveScore, tvDriveScore, tvDriveScoreLabel, ivDriveScoreLock, tvTotalSummary, tvDriverSummary, tvSpeedingCount, ivSpeedingLock, tvPhoneUsageCount, ivPhoneUsageLock, tvTopSpeed, tvSpeedUnit, lnrDriveScoreBrag, ivReflect, tvReflect);
    }

    /**
     * Part of ViewBinding. It returns the stored root without searching, so it is cheap and gives
     * the same object for the life of one binding.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
