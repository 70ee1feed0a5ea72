/*
 * Binds the family_insights layout. bind finds twenty-one views under the given root by id, throws
 * NullPointerException at the first one missing, and passes them to the constructor together with
 * the root cast to LinearLayout. The constructor stores each view in a final field and itself
 * finds weekRangeText from the root, the only view that is neither passed in nor checked by bind.
 * getRoot hands back that LinearLayout root.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.google.android.material.card.MaterialCardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bellezo.app.R;
import com.bellezo.app.helper.chart.FamilyWDSChart;

/**
 * Holds the views of layout family_insights, looked up once by id when the binding is made.
 */
public final class FamilyInsightsBinding implements ViewBinding {
    /**
     * The layout's top view. bind requires it to be a LinearLayout, and getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final MaterialCardView cvDriveScore;
    @NonNull
    public final MaterialCardView cvPhoneUse;
    @NonNull
    public final MaterialCardView cvSpeeding;
    /**
     * Typed as the app's chart class, so bind's lookup only passes when the view under this id is
     * a FamilyWDSChart or a subclass of it.
     */
    @NonNull
    public final FamilyWDSChart familyWDSLineChart;
    @NonNull
    public final FrameLayout fragContainer;
    @NonNull
    public final FrameLayout frameFamilyChart;
    @NonNull
    public final ImageView imgWDSInfo;
    @NonNull
    public final LinearLayout lnrCurrent;
    @NonNull
    public final LinearLayout lnrFamilyArea;
    @NonNull
    public final LinearLayout lnrLongest;
    @NonNull
    public final LinearLayout lnrWDSType;
    @NonNull
    public final NestedScrollView nestedScroll;
    @NonNull
    public final RecyclerView rcvWDSBuddyList;
    @NonNull
    public final TextView txtCurrent;
    @NonNull
    public final TextView txtDriveScore;
    @NonNull
    public final TextView txtLongest;
    @NonNull
    public final TextView txtPhoneUse;
    @NonNull
    public final TextView txtSpeeding;
    @NonNull
    public final TextView txtWDSTitle;
    /**
     * Unlike every other field, this one is filled by the constructor searching rootView and is
     * not checked by bind.
     */
    @NonNull
    public final TextView weekRangeText;
    /**
     * viewCurrent and viewLongest are typed as plain View, so any view class under their ids
     * passes the typed lookup.
     */
    @NonNull
    public final View viewCurrent;
    @NonNull
    public final View viewLongest;

    public FamilyInsightsBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cvDriveScore,
            @NonNull MaterialCardView cvPhoneUse, @NonNull MaterialCardView cvSpeeding,
            @NonNull FamilyWDSChart familyWDSLineChart, @NonNull FrameLayout fragContainer,
            @NonNull FrameLayout frameFamilyChart, @NonNull ImageView imgWDSInfo,
            @NonNull LinearLayout lnrCurrent, @NonNull LinearLayout lnrFamilyArea,
            @NonNull LinearLayout lnrLongest, @NonNull LinearLayout lnrWDSType,
            @NonNull NestedScrollView nestedScroll, @NonNull RecyclerView rcvWDSBuddyList,
            @NonNull TextView txtCurrent, @NonNull TextView txtDriveScore,
            @NonNull TextView txtLongest, @NonNull TextView txtPhoneUse, @NonNull TextView txtSpeeding,
            @NonNull TextView txtWDSTitle, @NonNull View viewCurrent, @NonNull View viewLongest) {
        // Every field is final, so the views a binding holds are fixed for its whole life.
        this.rootView = rootView;
        this.cvDriveScore = cvDriveScore;
        this.cvPhoneUse = cvPhoneUse;
        this.cvSpeeding = cvSpeeding;
        this.familyWDSLineChart = familyWDSLineChart;
        this.fragContainer = fragContainer;
        this.frameFamilyChart = frameFamilyChart;
        this.imgWDSInfo = imgWDSInfo;
        this.lnrCurrent = lnrCurrent;
        this.lnrFamilyArea = lnrFamilyArea;
        this.lnrLongest = lnrLongest;
        this.lnrWDSType = lnrWDSType;
        this.nestedScroll = nestedScroll;
        this.rcvWDSBuddyList = rcvWDSBuddyList;
        this.txtCurrent = txtCurrent;
        this.txtDriveScore = txtDriveScore;
        this.txtLongest = txtLongest;
        this.txtPhoneUse = txtPhoneUse;
        this.txtSpeeding = txtSpeeding;
        this.txtWDSTitle = txtWDSTitle;
        // The search starts at the rootView argument and covers its descendants, so this field
        // depends on the root that is passed in holding the weekRangeText id.
        this.weekRangeText = rootView.findViewById(R.id.weekRangeText);
        this.viewCurrent = viewCurrent;
        this.viewLongest = viewLongest;
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static FamilyInsightsBinding bind(View rootView) {
        // findViewById searches rootView and all its descendants. Its generic result is cast to
        // the declared type on assignment, so a view of another class under this id throws
        // ClassCastException.
        MaterialCardView cvDriveScore = rootView.findViewById(R.id.cvDriveScore);
        if (cvDriveScore == null) {
            // getResourceName runs only on this failure path, to put the id's full resource name
            // into the message. Because the checks run in field order, only the first missing view
            // is reported.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.cvDriveScore));
        }
        MaterialCardView cvPhoneUse = rootView.findViewById(R.id.cvPhoneUse);
        if (cvPhoneUse == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.cvPhoneUse));
        }
        MaterialCardView cvSpeeding = rootView.findViewById(R.id.cvSpeeding);
        if (cvSpeeding == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.cvSpeeding));
        }
        // This lookup is cast to the app's chart class, so a plain chart or other view placed
        // under familyWDSLineChart fails here with ClassCastException.
        FamilyWDSChart familyWDSLineChart = rootView.findViewById(R.id.familyWDSLineChart);
        if (familyWDSLineChart == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.familyWDSLineChart));
        }
        FrameLayout fragContainer = rootView.findViewById(R.id.fragContainer);
        if (fragContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.fragContainer));
        }
        FrameLayout frameFamilyChart = rootView.findViewById(R.id.frameFamilyChart);
        if (frameFamilyChart == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.frameFamilyChart));
        }
        ImageView imgWDSInfo = rootView.findViewById(R.id.imgWDSInfo);
        if (imgWDSInfo == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgWDSInfo));
        }
        LinearLayout lnrCurrent = rootView.findViewById(R.id.lnrCurrent);
        if (lnrCurrent == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrCurrent));
        }
        LinearLayout lnrFamilyArea = rootView.findViewById(R.id.lnrFamilyArea);
        if (lnrFamilyArea == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrFamilyArea));
        }
        LinearLayout lnrLongest = rootView.findViewById(R.id.lnrLongest);
        if (lnrLongest == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrLongest));
        }
        LinearLayout lnrWDSType = rootView.findViewById(R.id.lnrWDSType);
        if (lnrWDSType == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrWDSType));
        }
        NestedScrollView nestedScroll = rootView.findViewById(R.id.nestedScroll);
        if (nestedScroll == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.nestedScroll));
        }
        RecyclerView rcvWDSBuddyList = rootView.findViewById(R.id.rcvWDSBuddyList);
        if (rcvWDSBuddyList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.rcvWDSBuddyList));
        }
        TextView txtCurrent = rootView.findViewById(R.id.txtCurrent);
        if (txtCurrent == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtCurrent));
        }
        TextView txtDriveScore = rootView.findViewById(R.id.txtDriveScore);
        if (txtDriveScore == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtDriveScore));
        }
        TextView txtLongest = rootView.findViewById(R.id.txtLongest);
        if (txtLongest == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtLongest));
        }
        TextView txtPhoneUse = rootView.findViewById(R.id.txtPhoneUse);
        if (txtPhoneUse == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtPhoneUse));
        }
        TextView txtSpeeding = rootView.findViewById(R.id.txtSpeeding);
        if (txtSpeeding == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtSpeeding));
        }
        TextView txtWDSTitle = rootView.findViewById(R.id.txtWDSTitle);
        if (txtWDSTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtWDSTitle));
        }
        // As a plain View, this lookup cannot fail on type, so the check below fails only when the
        // id is missing.
        View viewCurrent = rootView.findViewById(R.id.viewCurrent);
        if (viewCurrent == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.viewCurrent));
        }
        View viewLongest = rootView.findViewById(R.id.viewLongest);
        if (viewLongest == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.viewLongest));
        }
        // The LinearLayout cast runs only after all twenty-one lookups pass, so a root of another
        // class throws ClassCastException last.
        return new FamilyInsightsBinding((LinearLayout) rootView, cvDriveScore, cvPhoneUse,
                cvSpeeding, familyWDSLineChart, fragContainer, frameFamilyChart, imgWDSInfo,
                lnrCurrent, lnrFamilyArea, lnrLongest, lnrWDSType, nestedScroll, rcvWDSBuddyList,
                txtCurrent, txtDriveScore, txtLongest, txtPhoneUse, txtSpeeding, txtWDSTitle,
                viewCurrent, viewLongest);
    }

    @Override
    public View getRoot() {
        // Returns the same root object that bind was given, not a copy or a child.
        return rootView;
    }
}
