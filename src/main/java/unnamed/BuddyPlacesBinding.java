/*
 * Gathers the views of layout buddy_places into one object, so callers reach each view through a
 * final field rather than through repeated findViewById calls. inflate builds the layout from the
 * resource and passes its root to bind. bind finds every required id under that root, throws on
 * the first one it can't find, and passes the views it found to the constructor, which only stores
 * them. getRoot then hands back the top LinearLayout for the caller to show or place. The final
 * fields, set once, are the only state, so a binding stays tied to the one view tree it was built
 * from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bellezo.app.R;

/**
 * Holds the views of layout buddy_places, looked up once by id when the binding is made.
 */
public final class BuddyPlacesBinding implements ViewBinding {
    /**
     * The view given to bind, cast there to LinearLayout. It is the top of the tree, and bind
     * finds every other field under it.
     */
    @NonNull
    public final LinearLayout rootView;
    /**
     * The only CardView in the binding. Like every view field here, bind checks it is non-null
     * before the constructor stores it.
     */
    @NonNull
    public final CardView cardViewEmptyScreen;
    /**
     * Eight image fields start here, a Buddy set and a My set, each with the suffixes Activity,
     * Home, School and Work. Most LinearLayout fields and the alert TextView fields below use the
     * same four suffixes.
     */
    @NonNull
    public final ImageView imgBuddyActivity;
    @NonNull
    public final ImageView imgBuddyHome;
    @NonNull
    public final ImageView imgBuddySchool;
    @NonNull
    public final ImageView imgBuddyWork;
    @NonNull
    public final ImageView imgMyActivity;
    @NonNull
    public final ImageView imgMyHome;
    @NonNull
    public final ImageView imgMySchool;
    @NonNull
    public final ImageView imgMyWork;
    /**
     * The LinearLayout fields are in alphabetical order. Besides the Buddy and My sets with the
     * four suffixes, lnrBuddyPlaces and lnrNearbyView stand alone.
     */
    @NonNull
    public final LinearLayout lnrBuddyActivity;
    @NonNull
    public final LinearLayout lnrBuddyHome;
    @NonNull
    public final LinearLayout lnrBuddyPlaces;
    @NonNull
    public final LinearLayout lnrBuddySchool;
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
    public final LinearLayout lnrNearbyView;
    /**
     * The one RecyclerView. Neither bind nor the constructor sets an adapter or layout manager on
     * it, so whoever holds the binding must set them before it can show items.
     */
    @NonNull
    public final RecyclerView rcvMyLocalPlaces;
    /**
     * The TextView fields follow. All share one type, so a wrong argument order in the constructor
     * still compiles but puts a view in the wrong field.
     */
    @NonNull
    public final TextView txtActivityAddress;
    @NonNull
    public final TextView txtBuddyActivityAlert;
    @NonNull
    public final TextView txtBuddyHomeAlert;
    @NonNull
    public final TextView txtBuddySchoolAlert;
    @NonNull
    public final TextView txtBuddyWorkAlert;
    /**
     * The four name fields are declared here, after the alert fields, but they are the last four
     * parameters of the constructor and the last four arguments in bind's call. When you add or
     * move a view, keep both orders in step.
     */
    @NonNull
    public final TextView txtBuddyNameHome;
    @NonNull
    public final TextView txtBuddyNameWork;
    @NonNull
    public final TextView txtBuddyNameSchool;
    @NonNull
    public final TextView txtBuddyNameActivity;
    /**
     * Only found here. Any click handling for it is attached by code that holds the binding.
     */
    @NonNull
    public final TextView txtCancel;
    @NonNull
    public final TextView txtHomeAddress;
    @NonNull
    public final TextView txtMyActivityAlert;
    @NonNull
    public final TextView txtMyHomeAlert;
    @NonNull
    public final TextView txtMySchoolAlert;
    @NonNull
    public final TextView txtMyShareDataDesc1;
    @NonNull
    public final TextView txtMyWorkAlert;
    @NonNull
    public final TextView txtNoViewDesc;
    @NonNull
    public final TextView txtSchoolAddress;
    /**
     * The last address field. In the constructor its parameter comes just before the four name
     * views.
     */
    @NonNull
    public final TextView txtWorkAddress;

    public BuddyPlacesBinding(@NonNull LinearLayout rootView, @NonNull CardView cardViewEmptyScreen,
            @NonNull ImageView imgBuddyActivity, @NonNull ImageView imgBuddyHome,
            @NonNull ImageView imgBuddySchool, @NonNull ImageView imgBuddyWork,
            @NonNull ImageView imgMyActivity, @NonNull ImageView imgMyHome,
            @NonNull ImageView imgMySchool, @NonNull ImageView imgMyWork,
            @NonNull LinearLayout lnrBuddyActivity, @NonNull LinearLayout lnrBuddyHome,
            @NonNull LinearLayout lnrBuddyPlaces, @NonNull LinearLayout lnrBuddySchool,
            @NonNull LinearLayout lnrBuddyWork, @NonNull LinearLayout lnrMyActivity,
            @NonNull LinearLayout lnrMyHome, @NonNull LinearLayout lnrMySchool,
            @NonNull LinearLayout lnrMyWork, @NonNull LinearLayout lnrNearbyView,
            @NonNull RecyclerView rcvMyLocalPlaces, @NonNull TextView txtActivityAddress,
            @NonNull TextView txtBuddyActivityAlert, @NonNull TextView txtBuddyHomeAlert,
            @NonNull TextView txtBuddySchoolAlert, @NonNull TextView txtBuddyWorkAlert,
            @NonNull TextView txtCancel, @NonNull TextView txtHomeAddress,
            @NonNull TextView txtMyActivityAlert, @NonNull TextView txtMyHomeAlert,
            @NonNull TextView txtMySchoolAlert, @NonNull TextView txtMyShareDataDesc1,
            @NonNull TextView txtMyWorkAlert, @NonNull TextView txtNoViewDesc,
            @NonNull TextView txtSchoolAddress, @NonNull TextView txtWorkAddress,
            @NonNull TextView txtBuddyNameHome, @NonNull TextView txtBuddyNameWork,
            @NonNull TextView txtBuddyNameSchool, @NonNull TextView txtBuddyNameActivity) {
        // The order of these assignments has no effect: each parameter goes to the field of the
        // same name. That is why the four name views, which are the last parameters, can be stored
        // first.
        this.rootView = rootView;
        this.txtBuddyNameHome = txtBuddyNameHome;
        this.txtBuddyNameWork = txtBuddyNameWork;
        this.txtBuddyNameSchool = txtBuddyNameSchool;
        this.txtBuddyNameActivity = txtBuddyNameActivity;
        this.cardViewEmptyScreen = cardViewEmptyScreen;
        this.imgBuddyActivity = imgBuddyActivity;
        this.imgBuddyHome = imgBuddyHome;
        this.imgBuddySchool = imgBuddySchool;
        this.imgBuddyWork = imgBuddyWork;
        this.imgMyActivity = imgMyActivity;
        this.imgMyHome = imgMyHome;
        this.imgMySchool = imgMySchool;
        this.imgMyWork = imgMyWork;
        this.lnrBuddyActivity = lnrBuddyActivity;
        this.lnrBuddyHome = lnrBuddyHome;
        this.lnrBuddyPlaces = lnrBuddyPlaces;
        this.lnrBuddySchool = lnrBuddySchool;
        this.lnrBuddyWork = lnrBuddyWork;
        this.lnrMyActivity = lnrMyActivity;
        this.lnrMyHome = lnrMyHome;
        this.lnrMySchool = lnrMySchool;
        this.lnrMyWork = lnrMyWork;
        this.lnrNearbyView = lnrNearbyView;
        this.rcvMyLocalPlaces = rcvMyLocalPlaces;
        this.txtActivityAddress = txtActivityAddress;
        this.txtBuddyActivityAlert = txtBuddyActivityAlert;
        this.txtBuddyHomeAlert = txtBuddyHomeAlert;
        this.txtBuddySchoolAlert = txtBuddySchoolAlert;
        this.txtBuddyWorkAlert = txtBuddyWorkAlert;
        this.txtCancel = txtCancel;
        this.txtHomeAddress = txtHomeAddress;
        this.txtMyActivityAlert = txtMyActivityAlert;
        this.txtMyHomeAlert = txtMyHomeAlert;
        this.txtMySchoolAlert = txtMySchoolAlert;
        this.txtMyShareDataDesc1 = txtMyShareDataDesc1;
        this.txtMyWorkAlert = txtMyWorkAlert;
        this.txtNoViewDesc = txtNoViewDesc;
        this.txtSchoolAddress = txtSchoolAddress;
        this.txtWorkAddress = txtWorkAddress;
    }

    /**
     * Builds a new view tree from R.layout.buddy_places on every call and returns a new binding
     * for it. Two calls never share views.
     */
    @NonNull
    public static BuddyPlacesBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false lets a non-null parent supply layout params without
        // adding the view yet, so the view is added below at most once. parent may be null only
        // when attachToParent is false, because only then is addView skipped.
        View root = inflater.inflate(R.layout.buddy_places, parent, false);
        if (attachToParent) {
            // addView with no index puts the root after parent's existing children. This happens
            // before bind runs, so if bind then throws, the view stays in parent.
            parent.addView(root);
        }
        // bind does every lookup, so a layout without one of the ids fails here with bind's
        // NullPointerException and returns no binding.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static BuddyPlacesBinding bind(View rootView) {
        // findViewById searches rootView and all its descendants. The checks run in this fixed
        // order and stop at the first missing id, so the message names only that one id, even when
        // several are gone. getResourceName gives the id's full resource name for the message.
        CardView cardViewEmptyScreen = rootView.findViewById(R.id.cardViewEmptyScreen);
        if (cardViewEmptyScreen == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.cardViewEmptyScreen));
        }
        // The same find, check and throw step repeats for every image view, in field order.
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
        // LinearLayout lookups start here. A view with a matching id but another type would fail
        // at the assignment with ClassCastException, not with the missing-view message.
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
        LinearLayout lnrBuddyPlaces = rootView.findViewById(R.id.lnrBuddyPlaces);
        if (lnrBuddyPlaces == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrBuddyPlaces));
        }
        LinearLayout lnrBuddySchool = rootView.findViewById(R.id.lnrBuddySchool);
        if (lnrBuddySchool == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrBuddySchool));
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
        LinearLayout lnrNearbyView = rootView.findViewById(R.id.lnrNearbyView);
        if (lnrNearbyView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrNearbyView));
        }
        // Found and checked like the others. No adapter or layout manager is set on it.
        RecyclerView rcvMyLocalPlaces = rootView.findViewById(R.id.rcvMyLocalPlaces);
        if (rcvMyLocalPlaces == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.rcvMyLocalPlaces));
        }
        // TextView lookups start here. They run in constructor parameter order, not in field
        // declaration order.
        TextView txtActivityAddress = rootView.findViewById(R.id.txtActivityAddress);
        if (txtActivityAddress == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtActivityAddress));
        }
        TextView txtBuddyActivityAlert = rootView.findViewById(R.id.txtBuddyActivityAlert);
        if (txtBuddyActivityAlert == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtBuddyActivityAlert));
        }
        TextView txtBuddyHomeAlert = rootView.findViewById(R.id.txtBuddyHomeAlert);
        if (txtBuddyHomeAlert == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtBuddyHomeAlert));
        }
        TextView txtBuddySchoolAlert = rootView.findViewById(R.id.txtBuddySchoolAlert);
        if (txtBuddySchoolAlert == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtBuddySchoolAlert));
        }
        TextView txtBuddyWorkAlert = rootView.findViewById(R.id.txtBuddyWorkAlert);
        if (txtBuddyWorkAlert == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtBuddyWorkAlert));
        }
        TextView txtCancel = rootView.findViewById(R.id.txtCancel);
        if (txtCancel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtCancel));
        }
        TextView txtHomeAddress = rootView.findViewById(R.id.txtHomeAddress);
        if (txtHomeAddress == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtHomeAddress));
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
        TextView txtMyShareDataDesc1 = rootView.findViewById(R.id.txtMyShareDataDesc1);
        if (txtMyShareDataDesc1 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtMyShareDataDesc1));
        }
        TextView txtMyWorkAlert = rootView.findViewById(R.id.txtMyWorkAlert);
        if (txtMyWorkAlert == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtMyWorkAlert));
        }
        TextView txtNoViewDesc = rootView.findViewById(R.id.txtNoViewDesc);
        if (txtNoViewDesc == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtNoViewDesc));
        }
        TextView txtSchoolAddress = rootView.findViewById(R.id.txtSchoolAddress);
        if (txtSchoolAddress == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtSchoolAddress));
        }
        TextView txtWorkAddress = rootView.findViewById(R.id.txtWorkAddress);
        if (txtWorkAddress == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtWorkAddress));
        }
        // The four name views are looked up last, matching their place at the end of the
        // constructor's parameters.
        TextView txtBuddyNameHome = rootView.findViewById(R.id.txtBuddyNameHome);
        if (txtBuddyNameHome == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtBuddyNameHome));
        }
        TextView txtBuddyNameWork = rootView.findViewById(R.id.txtBuddyNameWork);
        if (txtBuddyNameWork == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtBuddyNameWork));
        }
        TextView txtBuddyNameSchool = rootView.findViewById(R.id.txtBuddyNameSchool);
        if (txtBuddyNameSchool == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtBuddyNameSchool));
        }
        TextView txtBuddyNameActivity = rootView.findViewById(R.id.txtBuddyNameActivity);
        if (txtBuddyNameActivity == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtBuddyNameActivity));
        }
        // rootView is cast to LinearLayout only after all lookups succeed. A layout whose top view
        // is another type passes every check and then fails here with ClassCastException. The
        // arguments must follow the constructor's parameter order, with the four name views last.
        return new BuddyPlacesBinding((LinearLayout) rootView, cardViewEmptyScreen,
                imgBuddyActivity, imgBuddyHome, imgBuddySchool, imgBuddyWork, imgMyActivity,
                imgMyHome, imgMySchool, imgMyWork, lnrBuddyActivity, lnrBuddyHome, lnrBuddyPlaces,
                lnrBuddySchool, lnrBuddyWork, lnrMyActivity, lnrMyHome, lnrMySchool, lnrMyWork,
                lnrNearbyView, rcvMyLocalPlaces, txtActivityAddress, txtBuddyActivityAlert,
                txtBuddyHomeAlert, txtBuddySchoolAlert, txtBuddyWorkAlert, txtCancel,
                txtHomeAddress, txtMyActivityAlert, txtMyHomeAlert, txtMySchoolAlert,
                txtMyShareDataDesc1, txtMyWorkAlert, txtNoViewDesc, txtSchoolAddress,
                txtWorkAddress,
                txtBuddyNameHome, txtBuddyNameWork, txtBuddyNameSchool, txtBuddyNameActivity);
    }

    /**
     * The ViewBinding entry point. Callers set this view as content or add it to a container. When
     * inflate was asked to attach, the view is already inside parent and must not be added again.
     */
    @Override
    public View getRoot() {
        // Returns the same LinearLayout stored at construction on every call, so it never creates
        // or inflates a view.
        return rootView;
    }
}
