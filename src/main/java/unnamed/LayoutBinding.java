/*
 * Inflates a layout, looks up each required child view by id in a fixed order, and packs the found
 * views into the generic slots of one binding object tagged with a kind number. inflateCarousel
 * fills every constructor slot and tags the result kind 1. inflateSpeedLimitReport fills only some
 * slots, leaves the rest null, sets four named fields after construction, and tags the result kind
 * 2. Both factories stop at the first view they cannot find and throw a NullPointerException
 * naming that view. inflate delegates to inflateCarousel, and getRoot hands the root slot back as
 * a View.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellezo.app.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Holds the views of one of several layouts under shared slot names (kind 0: the buddy profile
 * screen, kind 1: the feature carousel page, kind 2: a reported speed limit row). Fields are typed
 * Object because their contents depend on the layout; callers cast them to the view they expect.
 * The same object also serves as the shared trip-snapshot queue (kind 3, App.activityTracker, made
 * by ActDashboard once its hidden map is ready), whose slots hold the queues and key sets.
 */
public final class LayoutBinding implements ViewBinding {

    /**
     * Set once in the constructor; the factories shown pass 1 for the carousel and 2 for the speed
     * limit row.
     */
    public final int kind;
    /**
     * getRoot casts this slot to View, so storing anything else here makes getRoot throw a
     * ClassCastException.
     */
    public Object root;
    public Object leftImage;
    public Object editOrView;
    public Object secondaryLayout;
    public Object tertiaryLayout;
    public Object primaryText;
    public Object secondaryText;
    public Object tertiaryText;
    public Object quaternaryText;
    public Object quinaryText;
    public Object lastView;
    /**
     * This field and the next three have no constructor parameter; only inflateSpeedLimitReport
     * assigns them, so they stay null on a carousel binding.
     */
    public Object lnrMain;
    public Object lnrCorrectSpeedLimit;
    public Object txtReportedSpeedLimit;
    public Object txtUnderReview;
    /**
     * These four fields are never assigned by the code here and stay null unless a caller sets
     * them.
     */
    public Object activity;
    public Object pendingTasks;
    public Object bitmapSourceImageIndex;
    public Object executor;

    /**
     * Arguments are stored exactly as passed, with no checks; null is accepted, and the speed
     * limit factory uses it for slots its layout does not fill.
     */
    public LayoutBinding(Object root, Object leftImage, Object editOrView, Object secondaryLayout,
            Object tertiaryLayout, Object primaryText, Object secondaryText, Object tertiaryText,
            Object quaternaryText, Object quinaryText, Object lastView, int kind) {
        this.kind = kind;
        this.root = root;
        this.leftImage = leftImage;
        this.editOrView = editOrView;
        this.secondaryLayout = secondaryLayout;
        this.tertiaryLayout = tertiaryLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
        this.quinaryText = quinaryText;
        this.lastView = lastView;
    }

    @Override
    public View getRoot() {
        // Throws a ClassCastException if root holds something other than a View, and returns null
        // if root is null.
        return (View) root;
    }

    /** The feature explorer page; it shows the same layout as the carousel slides. */
    public static LayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflateCarousel(inflater, parent);
    }

    public static LayoutBinding inflateCarousel(LayoutInflater inflater, ViewGroup parent) {
        // Passing false for attachToRoot means parent only supplies layout parameters; the caller
        // must add the returned root to a parent itself.
        View root = inflater.inflate(R.layout.frag_feature_carousel, parent, false);
        // id is reassigned before each lookup, so after a failed lookup it still holds the id of
        // the missing view for the exception message.
        int id = R.id.imgFeature;
        ImageView imgFeature = (ImageView) ViewLookup.findChildViewById(root, id);
        if (imgFeature != null) {
            id = R.id.lnrProgress;
            LinearLayout lnrProgress = (LinearLayout) ViewLookup.findChildViewById(root, id);
            if (lnrProgress != null) {
                id = R.id.lnrBottom;
                LinearLayout lnrBottom = (LinearLayout) ViewLookup.findChildViewById(root, id);
                if (lnrBottom != null) {
                    id = R.id.lnrNext;
                    LinearLayout lnrNext = (LinearLayout) ViewLookup.findChildViewById(root, id);
                    if (lnrNext != null) {
                        id = R.id.txtLetsGo;
                        TextView txtLetsGo = (TextView) ViewLookup.findChildViewById(root, id);
                        if (txtLetsGo != null) {
                            id = R.id.txtNext;
                            TextView txtNext = (TextView) ViewLookup.findChildViewById(root, id);
                            if (txtNext != null) {
                                id = R.id.txtProgress;
                                TextView txtProgress = (TextView) ViewLookup.findChildViewById(root, id);
                                if (txtProgress != null) {
                                    id = R.id.txtTitle;
                                    TextView txtTitle = (TextView) ViewLookup.findChildViewById(root, id);
                                    if (txtTitle != null) {
                                        id = R.id.txtDesc;
                                        TextView txtDesc = (TextView) ViewLookup.findChildViewById(root, id);
                                        if (txtDesc != null) {
                                            id = R.id.progressBar;
                                            MaterialProgressBar progressBar = (MaterialProgressBar) ViewLookup.findChildViewById(root, id);
                                            if (progressBar != null) {
                                                // The root is cast to LinearLayout, so a layout with
                                                // another root type fails here. Views map in order:
                                                // imgFeature to leftImage, lnrProgress to
                                                // editOrView, lnrBottom and lnrNext to the two
                                                // layout slots, the five texts to primaryText
                                                // through quinaryText, and progressBar to lastView.
                                                return new LayoutBinding((LinearLayout) root, imgFeature, lnrProgress, lnrBottom,
                                                        lnrNext, txtLetsGo, txtNext, txtProgress, txtTitle, txtDesc, progressBar, 1);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName turns the numeric id into
        // its resource name, so the message names the view that is absent from the inflated
        // layout.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Checks nine views in order, from imgCheckBox through txtUnderReview, and stops at the first
     * missing one in the same way inflateCarousel does.
     */
    public static LayoutBinding inflateSpeedLimitReport(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.cell_report_speed_limit, parent, false);
        int id = R.id.imgCheckBox;
        ImageView imgCheckBox = (ImageView) ViewLookup.findChildViewById(root, id);
        if (imgCheckBox != null) {
            id = R.id.edtCorrectSpeedLimit;
            EditText edtCorrectSpeedLimit = (EditText) ViewLookup.findChildViewById(root, id);
            if (edtCorrectSpeedLimit != null) {
                id = R.id.lnrCorrectSpeedLimit;
                LinearLayout lnrCorrectSpeedLimit = (LinearLayout) ViewLookup.findChildViewById(root, id);
                if (lnrCorrectSpeedLimit != null) {
                    id = R.id.txtRoadName;
                    TextView txtRoadName = (TextView) ViewLookup.findChildViewById(root, id);
                    if (txtRoadName != null) {
                        id = R.id.txtCorrectSpeedLimit;
                        TextView txtCorrectSpeedLimit = (TextView) ViewLookup.findChildViewById(root, id);
                        if (txtCorrectSpeedLimit != null) {
                            id = R.id.txtSpeedLimit;
                            TextView txtSpeedLimit = (TextView) ViewLookup.findChildViewById(root, id);
                            if (txtSpeedLimit != null) {
                                id = R.id.txtTime;
                                TextView txtTime = (TextView) ViewLookup.findChildViewById(root, id);
                                if (txtTime != null) {
                                    id = R.id.txtReportedSpeedLimit;
                                    TextView txtReportedSpeedLimit = (TextView) ViewLookup.findChildViewById(root, id);
                                    if (txtReportedSpeedLimit != null) {
                                        id = R.id.txtUnderReview;
                                        TextView txtUnderReview = (TextView) ViewLookup.findChildViewById(root, id);
                                        if (txtUnderReview != null) {
                                            // The inflated root is stored both as root and as
                                            // lnrMain, so the two fields refer to the same view.
                                            LinearLayout lnrMain = (LinearLayout) root;
                                            // imgCheckBox fills leftImage, edtCorrectSpeedLimit
                                            // fills editOrView, txtRoadName and
                                            // txtCorrectSpeedLimit fill the first two text slots,
                                            // and txtSpeedLimit and txtTime fill quaternaryText
                                            // and quinaryText. secondaryLayout, tertiaryLayout,
                                            // tertiaryText and lastView are left null, so callers
                                            // must not cast and use them for kind 2.
                                            LayoutBinding binding = new LayoutBinding(lnrMain, imgCheckBox, edtCorrectSpeedLimit,
                                                    null, null, txtRoadName, txtCorrectSpeedLimit, null, txtSpeedLimit, txtTime, null, 2);
                                            // These four views have no constructor slot, so they
                                            // are assigned after construction, before the binding
                                            // is returned.
                                            binding.lnrMain = lnrMain;
                                            binding.lnrCorrectSpeedLimit = lnrCorrectSpeedLimit;
                                            binding.txtReportedSpeedLimit = txtReportedSpeedLimit;
                                            binding.txtUnderReview = txtUnderReview;
                                            return binding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Same failure path as in inflateCarousel: id names the first required view that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /** Ticks that drain the trip snapshot queue (TripListFragment subscribes to it). */
    public final io.reactivex.subjects.PublishSubject<Object> processorDisposable = io.reactivex.subjects.PublishSubject.create();
}
