/*
 * Binds the cell_no_type_notification row: a swipe container with a delete pane, a main content
 * frame with a profile image and texts, and three action areas for location request,
 * congratulation and emergency yes/no. inflate creates the tree under the given parent without
 * attaching it and adds it only on request, then bind looks up twenty-two child views by id in a
 * fixed order and stops at the first one that is missing. The constructor only stores references,
 * so an instance is a fixed set of handles to one inflated row that can be reused without calling
 * findViewById again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.chauthai.swipereveallayout.SwipeRevealLayout;

import androidx.annotation.NonNull;

import com.bellezo.app.R;

/**
 * Holds the views of layout cell_no_type_notification, looked up once by id when the binding is made.
 */
public final class CellNoTypeNotificationBinding implements ViewBinding {
    /**
     * Outermost view of the row, the one that gets added to a parent; every other field is a view
     * found by id under it.
     */
    @NonNull
    public final LinearLayout rootView;
    /**
     * Swipe container from the SwipeRevealLayout library. Holding the reference lets code open or
     * close the row directly rather than by finding it again.
     */
    @NonNull
    public final SwipeRevealLayout swipeLayout;
    @NonNull
    public final LinearLayout deleteLayout;
    @NonNull
    public final FrameLayout frmMain;
    @NonNull
    public final LinearLayout lnrClickView;
    @NonNull
    public final ImageView imgBuddyProfile;
    @NonNull
    public final TextView txtFirstLatter;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final TextView txtMessage;
    @NonNull
    public final TextView txtTime;
    @NonNull
    public final TextView txtWeekText;
    @NonNull
    public final ImageView imgArrow;
    @NonNull
    public final TextView txtSetTripAlertBuddy;
    @NonNull
    public final TextView txtSafetyCheckList;
    @NonNull
    public final LinearLayout lnrLocationRequestView;
    @NonNull
    public final TextView txtShareLocation;
    @NonNull
    public final TextView txtViewLiveLocation;
    @NonNull
    public final LinearLayout lnrSayCongratulationView;
    @NonNull
    public final TextView txtSayCongrates;
    @NonNull
    public final TextView txtPerformAction;
    @NonNull
    public final LinearLayout lnrEmergencyView;
    @NonNull
    public final TextView txtYes;
    @NonNull
    public final TextView txtNo;

    /**
     * Takes the root plus twenty-two views in the same order as the fields and only stores them.
     * Most parameters share the types TextView or LinearLayout, so swapping two of them compiles
     * but binds the wrong view; bind's call has to stay in step with this list.
     */
    public CellNoTypeNotificationBinding(@NonNull LinearLayout rootView, @NonNull SwipeRevealLayout swipeLayout, @NonNull LinearLayout deleteLayout, @NonNull FrameLayout frmMain, @NonNull LinearLayout lnrClickView, @NonNull ImageView imgBuddyProfile, @NonNull TextView txtFirstLatter, @NonNull TextView txtTitle, @NonNull TextView txtMessage, @NonNull TextView txtTime, @NonNull TextView txtWeekText, @NonNull ImageView imgArrow, @NonNull TextView txtSetTripAlertBuddy, @NonNull TextView txtSafetyCheckList, @NonNull LinearLayout lnrLocationRequestView, @NonNull TextView txtShareLocation, @NonNull TextView txtViewLiveLocation, @NonNull LinearLayout lnrSayCongratulationView, @NonNull TextView txtSayCongrates, @NonNull TextView txtPerformAction, @NonNull LinearLayout lnrEmergencyView, @NonNull TextView txtYes, @NonNull TextView txtNo) {
        this.rootView = rootView;
        this.swipeLayout = swipeLayout;
        this.deleteLayout = deleteLayout;
        this.frmMain = frmMain;
        this.lnrClickView = lnrClickView;
        this.imgBuddyProfile = imgBuddyProfile;
        this.txtFirstLatter = txtFirstLatter;
        this.txtTitle = txtTitle;
        this.txtMessage = txtMessage;
        this.txtTime = txtTime;
        this.txtWeekText = txtWeekText;
        this.imgArrow = imgArrow;
        this.txtSetTripAlertBuddy = txtSetTripAlertBuddy;
        this.txtSafetyCheckList = txtSafetyCheckList;
        this.lnrLocationRequestView = lnrLocationRequestView;
        this.txtShareLocation = txtShareLocation;
        this.txtViewLiveLocation = txtViewLiveLocation;
        this.lnrSayCongratulationView = lnrSayCongratulationView;
        this.txtSayCongrates = txtSayCongrates;
        this.txtPerformAction = txtPerformAction;
        this.lnrEmergencyView = lnrEmergencyView;
        this.txtYes = txtYes;
        this.txtNo = txtNo;
    }

    /**
     * Passes parent to inflate so that the root's layout_* attributes become LayoutParams suited
     * to that parent. attachToRoot stays false so the call returns the row itself rather than the
     * parent. When attachToParent is true, parent must be non-null, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static CellNoTypeNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.cell_no_type_notification, parent, false);
        // The row is added before bind runs its checks, so if a check throws, the row is already
        // in parent.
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
        // Lookups follow field order and stop at the first null, so a layout missing both
        // swipeLayout and txtNo reports only swipeLayout. getResourceName turns the int id into
        // its package:type/name form for the message.
        SwipeRevealLayout swipeLayout = rootView.findViewById(R.id.swipeLayout);
        if (swipeLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.swipeLayout));
        }
        LinearLayout deleteLayout = rootView.findViewById(R.id.deleteLayout);
        if (deleteLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.deleteLayout));
        }
        FrameLayout frmMain = rootView.findViewById(R.id.frmMain);
        if (frmMain == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.frmMain));
        }
        LinearLayout lnrClickView = rootView.findViewById(R.id.lnrClickView);
        if (lnrClickView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrClickView));
        }
        ImageView imgBuddyProfile = rootView.findViewById(R.id.imgBuddyProfile);
        if (imgBuddyProfile == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgBuddyProfile));
        }
        TextView txtFirstLatter = rootView.findViewById(R.id.txtFirstLatter);
        if (txtFirstLatter == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtFirstLatter));
        }
        TextView txtTitle = rootView.findViewById(R.id.txtTitle);
        if (txtTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtTitle));
        }
        TextView txtMessage = rootView.findViewById(R.id.txtMessage);
        if (txtMessage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtMessage));
        }
        TextView txtTime = rootView.findViewById(R.id.txtTime);
        if (txtTime == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtTime));
        }
        TextView txtWeekText = rootView.findViewById(R.id.txtWeekText);
        if (txtWeekText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtWeekText));
        }
        ImageView imgArrow = rootView.findViewById(R.id.imgArrow);
        if (imgArrow == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgArrow));
        }
        TextView txtSetTripAlertBuddy = rootView.findViewById(R.id.txtSetTripAlertBuddy);
        if (txtSetTripAlertBuddy == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtSetTripAlertBuddy));
        }
        TextView txtSafetyCheckList = rootView.findViewById(R.id.txtSafetyCheckList);
        if (txtSafetyCheckList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtSafetyCheckList));
        }
        // Each of the three action areas that follow is a LinearLayout container with its TextView
        // actions. bind requires every area to exist in the layout, whatever the row later shows.
        LinearLayout lnrLocationRequestView = rootView.findViewById(R.id.lnrLocationRequestView);
        if (lnrLocationRequestView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrLocationRequestView));
        }
        TextView txtShareLocation = rootView.findViewById(R.id.txtShareLocation);
        if (txtShareLocation == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtShareLocation));
        }
        TextView txtViewLiveLocation = rootView.findViewById(R.id.txtViewLiveLocation);
        if (txtViewLiveLocation == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtViewLiveLocation));
        }
        LinearLayout lnrSayCongratulationView = rootView.findViewById(R.id.lnrSayCongratulationView);
        if (lnrSayCongratulationView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrSayCongratulationView));
        }
        TextView txtSayCongrates = rootView.findViewById(R.id.txtSayCongrates);
        if (txtSayCongrates == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtSayCongrates));
        }
        TextView txtPerformAction = rootView.findViewById(R.id.txtPerformAction);
        if (txtPerformAction == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtPerformAction));
        }
        LinearLayout lnrEmergencyView = rootView.findViewById(R.id.lnrEmergencyView);
        if (lnrEmergencyView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrEmergencyView));
        }
        TextView txtYes = rootView.findViewById(R.id.txtYes);
        if (txtYes == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtYes));
        }
        TextView txtNo = rootView.findViewById(R.id.txtNo);
        if (txtNo == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtNo));
        }
        // The root cast throws ClassCastException if bind is handed a view that is not a
        // LinearLayout, such as one of the inner views instead of the inflated root.
        return new CellNoTypeNotificationBinding((LinearLayout) rootView, swipeLayout, deleteLayout, frmMain, lnrClickView, imgBuddyProfile, txtFirstLatter, txtTitle, txtMessage, txtTime, txtWeekText, imgArrow, txtSetTripAlertBuddy, txtSafetyCheckList, lnrLocationRequestView, txtShareLocation, txtViewLiveLocation, lnrSayCongratulationView, txtSayCongrates, txtPerformAction, lnrEmergencyView, txtYes, txtNo);
    }

    /**
     * Returns the stored LinearLayout as a plain View to meet the ViewBinding contract.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
