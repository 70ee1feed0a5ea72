/*
 * Gives typed, final references to the views of the notify_me layout. inflate builds the view tree
 * from R.layout.notify_me and hands its root to bind. bind looks up each required id under that
 * root, stops with a NullPointerException at the first id it cannot find, and passes the found
 * views to the constructor in one fixed order. The root itself must be a LinearLayout, and every
 * field is set once there, so a binding stays tied to the one tree it was made from. getScrollView
 * is the one view not held in a field; it is searched for again on each call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bellezo.app.R;

/**
 * Holds the views of layout notify_me, looked up once by id when the binding is made.
 */
public final class NotifyMeBinding implements ViewBinding {
    /**
     * The outermost view of the tree. bind receives it, searches all the other fields' ids below
     * it, and casts it to LinearLayout last; getRoot hands it back unchanged.
     */
    @NonNull
    public final LinearLayout rootView;
    /**
     * First of 22 ImageView fields. Each field holds the view whose id in notify_me has the same
     * name as the field. The fields, the constructor parameters, the lookups in bind and the
     * arguments of the final constructor call all follow the same alphabetical order, which here
     * also groups them by type.
     */
    @NonNull
    public final ImageView imgArrowBuddyActivity;
    @NonNull
    public final ImageView imgArrowBuddyHome;
    @NonNull
    public final ImageView imgArrowBuddySchool;
    @NonNull
    public final ImageView imgArrowBuddyWork;
    /**
     * The My views mirror the Buddy views for Activity, Home, School and Work in arrow, icon and
     * row views. On the text side, though, there are only the Alert views such as
     * txtMyActivityAlert, with no counterpart to txtBuddyActivity.
     */
    @NonNull
    public final ImageView imgArrowMyActivity;
    @NonNull
    public final ImageView imgArrowMyHome;
    @NonNull
    public final ImageView imgArrowMySchool;
    @NonNull
    public final ImageView imgArrowMyWork;
    @NonNull
    public final ImageView imgBuddyActivity;
    @NonNull
    public final ImageView imgBuddyHome;
    @NonNull
    public final ImageView imgBuddySchool;
    @NonNull
    public final ImageView imgBuddyWork;
    @NonNull
    public final ImageView imgInfoNotifyMe;
    /**
     * The binding sets no image, visibility or listener on imgLockHighSpeed, imgLockPhoneUsage or
     * any other view; it only finds them, so everything they show comes from the layout or from
     * the caller.
     */
    @NonNull
    public final ImageView imgLockHighSpeed;
    @NonNull
    public final ImageView imgLockPhoneUsage;
    @NonNull
    public final ImageView imgMuteNotificationAlert;
    @NonNull
    public final ImageView imgMyActivity;
    @NonNull
    public final ImageView imgMyHome;
    @NonNull
    public final ImageView imgMySchool;
    @NonNull
    public final ImageView imgMyWork;
    @NonNull
    public final ImageView imgPhoneUsageAlerts;
    @NonNull
    public final ImageView imgSpeedingAlerts;
    /**
     * First of 14 LinearLayout fields besides rootView. If a layout change turns one of these ids
     * into another container type, bind fails with a ClassCastException rather than the
     * missing-view message.
     */
    @NonNull
    public final LinearLayout lnrBuddyActivity;
    @NonNull
    public final LinearLayout lnrBuddyHome;
    @NonNull
    public final LinearLayout lnrBuddySchool;
    /**
     * lnrBuddyView and lnrNoBuddyView are both required, so bind fails unless the layout contains
     * both, whatever the caller later shows or hides.
     */
    @NonNull
    public final LinearLayout lnrBuddyView;
    @NonNull
    public final LinearLayout lnrBuddyWork;
    @NonNull
    public final LinearLayout lnrMyActivity;
    @NonNull
    public final LinearLayout lnrMyHome;
    @NonNull
    public final LinearLayout lnrMySchool;
    @NonNull
    public final LinearLayout lnrMyWork;
    @NonNull
    public final LinearLayout lnrNoBuddyView;
    @NonNull
    public final LinearLayout lnrOnAnyDrive;
    @NonNull
    public final LinearLayout lnrPhoneUsageAlerts;
    @NonNull
    public final LinearLayout lnrPremium;
    @NonNull
    public final LinearLayout lnrSpeedingAlerts;
    /**
     * The only RecyclerView, from androidx. The binding attaches no adapter or layout manager, and
     * without a layout manager a RecyclerView lays out no items, so the caller must set both.
     */
    @NonNull
    public final RecyclerView rcvMyLocalPlaces;
    /**
     * The binding registers no refresh listener and never calls setRefreshing, so both are left to
     * the caller.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * First of 25 TextView fields. A view of any TextView subclass, such as a Button or EditText,
     * still passes the typed lookup in bind under these ids.
     */
    @NonNull
    public final TextView txtAccessOnlyWhen;
    @NonNull
    public final TextView txtBuddyActivity;
    @NonNull
    public final TextView txtBuddyActivityAlert;
    @NonNull
    public final TextView txtBuddyHome;
    @NonNull
    public final TextView txtBuddyHomeAlert;
    @NonNull
    public final TextView txtBuddySchool;
    @NonNull
    public final TextView txtBuddySchoolAlert;
    @NonNull
    public final TextView txtBuddyWork;
    @NonNull
    public final TextView txtBuddyWorkAlert;
    /**
     * txtDesc and txtDescription are two separate ids and fields, each required on its own, so
     * renaming either one in the layout breaks only its own lookup.
     */
    @NonNull
    public final TextView txtDesc;
    @NonNull
    public final TextView txtDescription;
    @NonNull
    public final TextView txtDriveNotificationDesc;
    @NonNull
    public final TextView txtLocationDesc;
    @NonNull
    public final TextView txtLocationETASharing;
    /**
     * txtMuteNotification, txtMuteNotificationAlert and imgMuteNotificationAlert are three
     * separate required ids, and a layout that drops any one of them fails to bind.
     */
    @NonNull
    public final TextView txtMuteNotification;
    @NonNull
    public final TextView txtMuteNotificationAlert;
    @NonNull
    public final TextView txtMyActivityAlert;
    @NonNull
    public final TextView txtMyHomeAlert;
    @NonNull
    public final TextView txtMySchoolAlert;
    @NonNull
    public final TextView txtMyWorkAlert;
    @NonNull
    public final TextView txtPhoneUsageAlerts;
    @NonNull
    public final TextView txtRestrictSpeed;
    @NonNull
    public final TextView txtSafetyNotificationDesc;
    @NonNull
    public final TextView txtSpeedingAlerts;
    /**
     * Last field. Adding a view takes four matching edits: a field, a constructor parameter at the
     * same position, a lookup in bind, and an argument in the final constructor call.
     */
    @NonNull
    public final TextView txtTitle;

    /**
     * Stores the 64 views as given and checks nothing: the NonNull annotations guide lint and
     * Kotlin callers but are not enforced at run time. Unlike bind, it does not require the views
     * to share one tree. Many parameters share a type, so a call that swaps two of the same type
     * still compiles and silently ties fields to the wrong views; bind keeps the parameter order.
     */
    public NotifyMeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgArrowBuddyActivity,
            @NonNull ImageView imgArrowBuddyHome, @NonNull ImageView imgArrowBuddySchool,
            @NonNull ImageView imgArrowBuddyWork, @NonNull ImageView imgArrowMyActivity,
            @NonNull ImageView imgArrowMyHome, @NonNull ImageView imgArrowMySchool,
            @NonNull ImageView imgArrowMyWork, @NonNull ImageView imgBuddyActivity,
            @NonNull ImageView imgBuddyHome, @NonNull ImageView imgBuddySchool,
            @NonNull ImageView imgBuddyWork, @NonNull ImageView imgInfoNotifyMe,
            @NonNull ImageView imgLockHighSpeed, @NonNull ImageView imgLockPhoneUsage,
            @NonNull ImageView imgMuteNotificationAlert, @NonNull ImageView imgMyActivity,
            @NonNull ImageView imgMyHome, @NonNull ImageView imgMySchool, @NonNull ImageView imgMyWork,
            @NonNull ImageView imgPhoneUsageAlerts, @NonNull ImageView imgSpeedingAlerts,
            @NonNull LinearLayout lnrBuddyActivity, @NonNull LinearLayout lnrBuddyHome,
            @NonNull LinearLayout lnrBuddySchool, @NonNull LinearLayout lnrBuddyView,
            @NonNull LinearLayout lnrBuddyWork, @NonNull LinearLayout lnrMyActivity,
            @NonNull LinearLayout lnrMyHome, @NonNull LinearLayout lnrMySchool,
            @NonNull LinearLayout lnrMyWork, @NonNull LinearLayout lnrNoBuddyView,
            @NonNull LinearLayout lnrOnAnyDrive, @NonNull LinearLayout lnrPhoneUsageAlerts,
            @NonNull LinearLayout lnrPremium, @NonNull LinearLayout lnrSpeedingAlerts,
            @NonNull RecyclerView rcvMyLocalPlaces, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull TextView txtAccessOnlyWhen, @NonNull TextView txtBuddyActivity,
            @NonNull TextView txtBuddyActivityAlert, @NonNull TextView txtBuddyHome,
            @NonNull TextView txtBuddyHomeAlert, @NonNull TextView txtBuddySchool,
            @NonNull TextView txtBuddySchoolAlert, @NonNull TextView txtBuddyWork,
            @NonNull TextView txtBuddyWorkAlert, @NonNull TextView txtDesc,
            @NonNull TextView txtDescription, @NonNull TextView txtDriveNotificationDesc,
            @NonNull TextView txtLocationDesc, @NonNull TextView txtLocationETASharing,
            @NonNull TextView txtMuteNotification, @NonNull TextView txtMuteNotificationAlert,
            @NonNull TextView txtMyActivityAlert, @NonNull TextView txtMyHomeAlert,
            @NonNull TextView txtMySchoolAlert, @NonNull TextView txtMyWorkAlert,
            @NonNull TextView txtPhoneUsageAlerts, @NonNull TextView txtRestrictSpeed,
            @NonNull TextView txtSafetyNotificationDesc, @NonNull TextView txtSpeedingAlerts,
            @NonNull TextView txtTitle) {
        // Plain assignments, one per parameter. The fields are final, so once the constructor
        // returns the binding can only be replaced as a whole, never repointed.
        this.rootView = rootView;
        this.imgArrowBuddyActivity = imgArrowBuddyActivity;
        this.imgArrowBuddyHome = imgArrowBuddyHome;
        this.imgArrowBuddySchool = imgArrowBuddySchool;
        this.imgArrowBuddyWork = imgArrowBuddyWork;
        this.imgArrowMyActivity = imgArrowMyActivity;
        this.imgArrowMyHome = imgArrowMyHome;
        this.imgArrowMySchool = imgArrowMySchool;
        this.imgArrowMyWork = imgArrowMyWork;
        this.imgBuddyActivity = imgBuddyActivity;
        this.imgBuddyHome = imgBuddyHome;
        this.imgBuddySchool = imgBuddySchool;
        this.imgBuddyWork = imgBuddyWork;
        this.imgInfoNotifyMe = imgInfoNotifyMe;
        this.imgLockHighSpeed = imgLockHighSpeed;
        this.imgLockPhoneUsage = imgLockPhoneUsage;
        this.imgMuteNotificationAlert = imgMuteNotificationAlert;
        this.imgMyActivity = imgMyActivity;
        this.imgMyHome = imgMyHome;
        this.imgMySchool = imgMySchool;
        this.imgMyWork = imgMyWork;
        this.imgPhoneUsageAlerts = imgPhoneUsageAlerts;
        this.imgSpeedingAlerts = imgSpeedingAlerts;
        this.lnrBuddyActivity = lnrBuddyActivity;
        this.lnrBuddyHome = lnrBuddyHome;
        this.lnrBuddySchool = lnrBuddySchool;
        this.lnrBuddyView = lnrBuddyView;
        this.lnrBuddyWork = lnrBuddyWork;
        this.lnrMyActivity = lnrMyActivity;
        this.lnrMyHome = lnrMyHome;
        this.lnrMySchool = lnrMySchool;
        this.lnrMyWork = lnrMyWork;
        this.lnrNoBuddyView = lnrNoBuddyView;
        this.lnrOnAnyDrive = lnrOnAnyDrive;
        this.lnrPhoneUsageAlerts = lnrPhoneUsageAlerts;
        this.lnrPremium = lnrPremium;
        this.lnrSpeedingAlerts = lnrSpeedingAlerts;
        this.rcvMyLocalPlaces = rcvMyLocalPlaces;
        this.swipeRefresh = swipeRefresh;
        this.txtAccessOnlyWhen = txtAccessOnlyWhen;
        this.txtBuddyActivity = txtBuddyActivity;
        this.txtBuddyActivityAlert = txtBuddyActivityAlert;
        this.txtBuddyHome = txtBuddyHome;
        this.txtBuddyHomeAlert = txtBuddyHomeAlert;
        this.txtBuddySchool = txtBuddySchool;
        this.txtBuddySchoolAlert = txtBuddySchoolAlert;
        this.txtBuddyWork = txtBuddyWork;
        this.txtBuddyWorkAlert = txtBuddyWorkAlert;
        this.txtDesc = txtDesc;
        this.txtDescription = txtDescription;
        this.txtDriveNotificationDesc = txtDriveNotificationDesc;
        this.txtLocationDesc = txtLocationDesc;
        this.txtLocationETASharing = txtLocationETASharing;
        this.txtMuteNotification = txtMuteNotification;
        this.txtMuteNotificationAlert = txtMuteNotificationAlert;
        this.txtMyActivityAlert = txtMyActivityAlert;
        this.txtMyHomeAlert = txtMyHomeAlert;
        this.txtMySchoolAlert = txtMySchoolAlert;
        this.txtMyWorkAlert = txtMyWorkAlert;
        this.txtPhoneUsageAlerts = txtPhoneUsageAlerts;
        this.txtRestrictSpeed = txtRestrictSpeed;
        this.txtSafetyNotificationDesc = txtSafetyNotificationDesc;
        this.txtSpeedingAlerts = txtSpeedingAlerts;
        this.txtTitle = txtTitle;
    }

    /**
     * Builds a fresh view tree and its binding in one step. parent may be null only when
     * attachToParent is false, because the attach step calls parent.addView. Example:
     * inflate(inflater, container, false) in a fragment's onCreateView returns a binding whose
     * root is not yet in container; the fragment then returns getRoot().
     */
    @NonNull
    public static NotifyMeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false stops the inflater from attaching the root. A non-null parent still
        // supplies layout params for the root's layout attributes, while with a null parent those
        // attributes are dropped, as LayoutInflater does for any inflation without a root.
        View root = inflater.inflate(R.layout.notify_me, parent, false);
        if (attachToParent) {
            // Adds the root as the parent's last child. Once it is attached, getRoot must not be
            // added to another parent, because addView throws IllegalStateException for a view
            // that already has one.
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing id still throws even though the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static NotifyMeBinding bind(View rootView) {
        // Each findViewById checks rootView itself and then its descendants depth first, and
        // returns the first match; if an id appears twice, the view found earlier in that walk is
        // bound. Because the result goes into a typed variable, a view of the wrong class fails
        // right here with ClassCastException, before the null check runs.
        ImageView imgArrowBuddyActivity = rootView.findViewById(R.id.imgArrowBuddyActivity);
        // findViewById returns null for an id not in the tree. This check turns that into an
        // exception at bind time instead of a NullPointerException later, at the first use of the
        // field.
        if (imgArrowBuddyActivity == null) {
            // The message names the id in resource form, package:id/entry, here ending in
            // id/imgArrowBuddyActivity, so a crash report shows which view the layout lacks.
            // Checks run in field order, so when several ids are absent only the first in that
            // order is reported.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgArrowBuddyActivity));
        }
        // Each lookup repeats the same find-then-check steps and none depends on another.
        // Reordering them would change only which missing id is reported first, not which views
        // are found.
        ImageView imgArrowBuddyHome = rootView.findViewById(R.id.imgArrowBuddyHome);
        if (imgArrowBuddyHome == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgArrowBuddyHome));
        }
        ImageView imgArrowBuddySchool = rootView.findViewById(R.id.imgArrowBuddySchool);
        if (imgArrowBuddySchool == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgArrowBuddySchool));
        }
        ImageView imgArrowBuddyWork = rootView.findViewById(R.id.imgArrowBuddyWork);
        if (imgArrowBuddyWork == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgArrowBuddyWork));
        }
        ImageView imgArrowMyActivity = rootView.findViewById(R.id.imgArrowMyActivity);
        if (imgArrowMyActivity == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgArrowMyActivity));
        }
        ImageView imgArrowMyHome = rootView.findViewById(R.id.imgArrowMyHome);
        if (imgArrowMyHome == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgArrowMyHome));
        }
        ImageView imgArrowMySchool = rootView.findViewById(R.id.imgArrowMySchool);
        if (imgArrowMySchool == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgArrowMySchool));
        }
        ImageView imgArrowMyWork = rootView.findViewById(R.id.imgArrowMyWork);
        if (imgArrowMyWork == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgArrowMyWork));
        }
        ImageView imgBuddyActivity = rootView.findViewById(R.id.imgBuddyActivity);
        if (imgBuddyActivity == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgBuddyActivity));
        }
        ImageView imgBuddyHome = rootView.findViewById(R.id.imgBuddyHome);
        if (imgBuddyHome == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgBuddyHome));
        }
        ImageView imgBuddySchool = rootView.findViewById(R.id.imgBuddySchool);
        if (imgBuddySchool == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgBuddySchool));
        }
        ImageView imgBuddyWork = rootView.findViewById(R.id.imgBuddyWork);
        if (imgBuddyWork == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgBuddyWork));
        }
        ImageView imgInfoNotifyMe = rootView.findViewById(R.id.imgInfoNotifyMe);
        if (imgInfoNotifyMe == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgInfoNotifyMe));
        }
        ImageView imgLockHighSpeed = rootView.findViewById(R.id.imgLockHighSpeed);
        if (imgLockHighSpeed == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgLockHighSpeed));
        }
        ImageView imgLockPhoneUsage = rootView.findViewById(R.id.imgLockPhoneUsage);
        if (imgLockPhoneUsage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgLockPhoneUsage));
        }
        ImageView imgMuteNotificationAlert = rootView.findViewById(R.id.imgMuteNotificationAlert);
        if (imgMuteNotificationAlert == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgMuteNotificationAlert));
        }
        ImageView imgMyActivity = rootView.findViewById(R.id.imgMyActivity);
        if (imgMyActivity == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgMyActivity));
        }
        ImageView imgMyHome = rootView.findViewById(R.id.imgMyHome);
        if (imgMyHome == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgMyHome));
        }
        ImageView imgMySchool = rootView.findViewById(R.id.imgMySchool);
        if (imgMySchool == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgMySchool));
        }
        ImageView imgMyWork = rootView.findViewById(R.id.imgMyWork);
        if (imgMyWork == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgMyWork));
        }
        ImageView imgPhoneUsageAlerts = rootView.findViewById(R.id.imgPhoneUsageAlerts);
        if (imgPhoneUsageAlerts == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgPhoneUsageAlerts));
        }
        ImageView imgSpeedingAlerts = rootView.findViewById(R.id.imgSpeedingAlerts);
        if (imgSpeedingAlerts == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgSpeedingAlerts));
        }
        // From here the lookups are typed LinearLayout. A LinearLayout subclass in the layout
        // still passes; any other ViewGroup does not.
        LinearLayout lnrBuddyActivity = rootView.findViewById(R.id.lnrBuddyActivity);
        if (lnrBuddyActivity == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrBuddyActivity));
        }
        LinearLayout lnrBuddyHome = rootView.findViewById(R.id.lnrBuddyHome);
        if (lnrBuddyHome == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrBuddyHome));
        }
        LinearLayout lnrBuddySchool = rootView.findViewById(R.id.lnrBuddySchool);
        if (lnrBuddySchool == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrBuddySchool));
        }
        LinearLayout lnrBuddyView = rootView.findViewById(R.id.lnrBuddyView);
        if (lnrBuddyView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrBuddyView));
        }
        LinearLayout lnrBuddyWork = rootView.findViewById(R.id.lnrBuddyWork);
        if (lnrBuddyWork == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrBuddyWork));
        }
        LinearLayout lnrMyActivity = rootView.findViewById(R.id.lnrMyActivity);
        if (lnrMyActivity == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrMyActivity));
        }
        LinearLayout lnrMyHome = rootView.findViewById(R.id.lnrMyHome);
        if (lnrMyHome == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrMyHome));
        }
        LinearLayout lnrMySchool = rootView.findViewById(R.id.lnrMySchool);
        if (lnrMySchool == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrMySchool));
        }
        LinearLayout lnrMyWork = rootView.findViewById(R.id.lnrMyWork);
        if (lnrMyWork == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrMyWork));
        }
        LinearLayout lnrNoBuddyView = rootView.findViewById(R.id.lnrNoBuddyView);
        if (lnrNoBuddyView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrNoBuddyView));
        }
        LinearLayout lnrOnAnyDrive = rootView.findViewById(R.id.lnrOnAnyDrive);
        if (lnrOnAnyDrive == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrOnAnyDrive));
        }
        LinearLayout lnrPhoneUsageAlerts = rootView.findViewById(R.id.lnrPhoneUsageAlerts);
        if (lnrPhoneUsageAlerts == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrPhoneUsageAlerts));
        }
        LinearLayout lnrPremium = rootView.findViewById(R.id.lnrPremium);
        if (lnrPremium == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrPremium));
        }
        LinearLayout lnrSpeedingAlerts = rootView.findViewById(R.id.lnrSpeedingAlerts);
        if (lnrSpeedingAlerts == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrSpeedingAlerts));
        }
        // Typed as the androidx RecyclerView imported above. A different RecyclerView class
        // declared in the layout under this id would fail the cast.
        RecyclerView rcvMyLocalPlaces = rootView.findViewById(R.id.rcvMyLocalPlaces);
        if (rcvMyLocalPlaces == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.rcvMyLocalPlaces));
        }
        // Typed as the androidx SwipeRefreshLayout, with the same cast rule as the RecyclerView
        // above.
        SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        if (swipeRefresh == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.swipeRefresh));
        }
        // From here every lookup is a TextView, so subclasses of TextView under these ids are
        // accepted.
        TextView txtAccessOnlyWhen = rootView.findViewById(R.id.txtAccessOnlyWhen);
        if (txtAccessOnlyWhen == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtAccessOnlyWhen));
        }
        TextView txtBuddyActivity = rootView.findViewById(R.id.txtBuddyActivity);
        if (txtBuddyActivity == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtBuddyActivity));
        }
        TextView txtBuddyActivityAlert = rootView.findViewById(R.id.txtBuddyActivityAlert);
        if (txtBuddyActivityAlert == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtBuddyActivityAlert));
        }
        TextView txtBuddyHome = rootView.findViewById(R.id.txtBuddyHome);
        if (txtBuddyHome == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtBuddyHome));
        }
        TextView txtBuddyHomeAlert = rootView.findViewById(R.id.txtBuddyHomeAlert);
        if (txtBuddyHomeAlert == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtBuddyHomeAlert));
        }
        TextView txtBuddySchool = rootView.findViewById(R.id.txtBuddySchool);
        if (txtBuddySchool == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtBuddySchool));
        }
        TextView txtBuddySchoolAlert = rootView.findViewById(R.id.txtBuddySchoolAlert);
        if (txtBuddySchoolAlert == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtBuddySchoolAlert));
        }
        TextView txtBuddyWork = rootView.findViewById(R.id.txtBuddyWork);
        if (txtBuddyWork == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtBuddyWork));
        }
        TextView txtBuddyWorkAlert = rootView.findViewById(R.id.txtBuddyWorkAlert);
        if (txtBuddyWorkAlert == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtBuddyWorkAlert));
        }
        TextView txtDesc = rootView.findViewById(R.id.txtDesc);
        if (txtDesc == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtDesc));
        }
        TextView txtDescription = rootView.findViewById(R.id.txtDescription);
        if (txtDescription == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtDescription));
        }
        TextView txtDriveNotificationDesc = rootView.findViewById(R.id.txtDriveNotificationDesc);
        if (txtDriveNotificationDesc == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtDriveNotificationDesc));
        }
        TextView txtLocationDesc = rootView.findViewById(R.id.txtLocationDesc);
        if (txtLocationDesc == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtLocationDesc));
        }
        TextView txtLocationETASharing = rootView.findViewById(R.id.txtLocationETASharing);
        if (txtLocationETASharing == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtLocationETASharing));
        }
        TextView txtMuteNotification = rootView.findViewById(R.id.txtMuteNotification);
        if (txtMuteNotification == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtMuteNotification));
        }
        TextView txtMuteNotificationAlert = rootView.findViewById(R.id.txtMuteNotificationAlert);
        if (txtMuteNotificationAlert == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtMuteNotificationAlert));
        }
        TextView txtMyActivityAlert = rootView.findViewById(R.id.txtMyActivityAlert);
        if (txtMyActivityAlert == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtMyActivityAlert));
        }
        TextView txtMyHomeAlert = rootView.findViewById(R.id.txtMyHomeAlert);
        if (txtMyHomeAlert == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtMyHomeAlert));
        }
        TextView txtMySchoolAlert = rootView.findViewById(R.id.txtMySchoolAlert);
        if (txtMySchoolAlert == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtMySchoolAlert));
        }
        TextView txtMyWorkAlert = rootView.findViewById(R.id.txtMyWorkAlert);
        if (txtMyWorkAlert == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtMyWorkAlert));
        }
        TextView txtPhoneUsageAlerts = rootView.findViewById(R.id.txtPhoneUsageAlerts);
        if (txtPhoneUsageAlerts == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtPhoneUsageAlerts));
        }
        TextView txtRestrictSpeed = rootView.findViewById(R.id.txtRestrictSpeed);
        if (txtRestrictSpeed == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtRestrictSpeed));
        }
        TextView txtSafetyNotificationDesc = rootView.findViewById(R.id.txtSafetyNotificationDesc);
        if (txtSafetyNotificationDesc == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtSafetyNotificationDesc));
        }
        TextView txtSpeedingAlerts = rootView.findViewById(R.id.txtSpeedingAlerts);
        if (txtSpeedingAlerts == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtSpeedingAlerts));
        }
        // Last lookup. Reaching the constructor call below means all 63 required child views were
        // found with the right types.
        TextView txtTitle = rootView.findViewById(R.id.txtTitle);
        if (txtTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtTitle));
        }
        // The root cast is the last check. A rootView that is not a LinearLayout throws
        // ClassCastException only after every lookup has succeeded, so a layout can pass all id
        // checks and still fail here if its outermost element changes type. Arguments are passed
        // by position in field order.
        return new NotifyMeBinding((LinearLayout) rootView, imgArrowBuddyActivity,
                imgArrowBuddyHome, imgArrowBuddySchool, imgArrowBuddyWork, imgArrowMyActivity,
                imgArrowMyHome, imgArrowMySchool, imgArrowMyWork, imgBuddyActivity, imgBuddyHome,
                imgBuddySchool, imgBuddyWork, imgInfoNotifyMe, imgLockHighSpeed, imgLockPhoneUsage,
                imgMuteNotificationAlert, imgMyActivity, imgMyHome, imgMySchool, imgMyWork,
                imgPhoneUsageAlerts, imgSpeedingAlerts, lnrBuddyActivity, lnrBuddyHome,
                lnrBuddySchool, lnrBuddyView, lnrBuddyWork, lnrMyActivity, lnrMyHome, lnrMySchool,
                lnrMyWork, lnrNoBuddyView, lnrOnAnyDrive, lnrPhoneUsageAlerts, lnrPremium,
                lnrSpeedingAlerts, rcvMyLocalPlaces, swipeRefresh, txtAccessOnlyWhen,
                txtBuddyActivity, txtBuddyActivityAlert, txtBuddyHome, txtBuddyHomeAlert,
                txtBuddySchool, txtBuddySchoolAlert, txtBuddyWork, txtBuddyWorkAlert, txtDesc,
                txtDescription, txtDriveNotificationDesc, txtLocationDesc, txtLocationETASharing,
                txtMuteNotification, txtMuteNotificationAlert, txtMyActivityAlert, txtMyHomeAlert,
                txtMySchoolAlert, txtMyWorkAlert, txtPhoneUsageAlerts, txtRestrictSpeed,
                txtSafetyNotificationDesc, txtSpeedingAlerts, txtTitle);
    }

    /**
     * Returns the same LinearLayout that bind searched, typed as View as the ViewBinding contract
     * requires. Callers that need LinearLayout methods can read rootView directly.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    /** The page's scroll container, looked up when asked for. */
    public android.widget.ScrollView getScrollView() {
        // Unlike the fields, this view is neither checked in bind nor stored. Each call walks the
        // tree again and returns null when no view has id scrollView. If that view is not a
        // ScrollView, the call throws ClassCastException at the return.
        return rootView.findViewById(R.id.scrollView);
    }
}
