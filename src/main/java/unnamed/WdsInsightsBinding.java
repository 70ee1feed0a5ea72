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
import com.bellezo.app.helper.chart.WDSChart;

/**
 * Holds the views of layout wds_insights, looked up once by id when the binding is made.
 */
public final class WdsInsightsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView W;
    @NonNull
    public final TextView X;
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
    @NonNull
    public final TextView txtWDS1M;
    @NonNull
    public final TextView txtWDS3M;
    @NonNull
    public final WDSChart wdsLineChart;

    public WdsInsightsBinding(@NonNull LinearLayout rootView, @NonNull TextView W, @NonNull TextView X,
            @NonNull FrameLayout fmNoData, @NonNull ImageView imgWDSInfo,
            @NonNull ImageView imgWarning, @NonNull LinearLayout lnrData,
            @NonNull LinearLayout lnrMainBottomSheetError, @NonNull LinearLayout lnrMonthSelection,
            @NonNull TextView txtDesc, @NonNull TextView txtErrorButton,
            @NonNull TextView txtErrorDescription, @NonNull TextView txtErrorTitle,
            @NonNull TextView txtWDS1M, @NonNull TextView txtWDS3M, @NonNull WDSChart wdsLineChart) {
        this.rootView = rootView;
        this.W = W;
        this.X = X;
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
    }

    @NonNull
    public static WdsInsightsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.wds_insights, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static WdsInsightsBinding bind(View rootView) {
        TextView W = rootView.findViewById(R.id.W);
        if (W == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.W));
        }
        TextView X = rootView.findViewById(R.id.X);
        if (X == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.X));
        }
        FrameLayout fmNoData = rootView.findViewById(R.id.fmNoData);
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
        WDSChart wdsLineChart = rootView.findViewById(R.id.wdsLineChart);
        if (wdsLineChart == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.wdsLineChart));
        }
        return new WdsInsightsBinding((LinearLayout) rootView, W, X, fmNoData, imgWDSInfo,
                imgWarning, lnrData, lnrMainBottomSheetError, lnrMonthSelection, txtDesc,
                txtErrorButton, txtErrorDescription, txtErrorTitle, txtWDS1M, txtWDS3M,
                wdsLineChart);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
