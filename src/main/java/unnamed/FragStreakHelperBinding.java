/*
 * Binds layout frag_streak_helper. inflate builds the tree, attaches it to parent only when
 * attachToParent is true, and passes the root to bind. bind finds eleven child views in a fixed
 * order (seven ImageViews, one RecyclerView and three TextViews), throwing at the first absent id,
 * then passes them with the root to the constructor. The constructor only stores references, so
 * the fields point at the very views in the inflated tree and changes made through them apply to
 * that tree.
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

import com.bellezo.app.R;

/**
 * Holds the views of layout frag_streak_helper, looked up once by id when the binding is made.
 */
public final class FragStreakHelperBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView imgCurrentStreak;
    @NonNull
    public final ImageView imgRiskyLongestStreak;
    @NonNull
    public final ImageView imgSafeLongestStreak;
    @NonNull
    public final ImageView imgStreakHistoryInfo;
    @NonNull
    public final ImageView imgStreakInfo;
    @NonNull
    public final ImageView imgStreakLeftArrow;
    @NonNull
    public final ImageView imgStreakRightArrow;
    @NonNull
    public final RecyclerView rcvStreak;
    @NonNull
    public final TextView txtCurrentStreak;
    @NonNull
    public final TextView txtRiskyLongestStreak;
    @NonNull
    public final TextView txtSafeLongestStreak;

    /**
     * Seven consecutive ImageView parameters and three TextView ones make reordering risky. A
     * reordering here that bind's call does not follow still compiles and could wire, for example,
     * imgStreakLeftArrow into imgStreakRightArrow's field.
     */
    public FragStreakHelperBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCurrentStreak,
            @NonNull ImageView imgRiskyLongestStreak, @NonNull ImageView imgSafeLongestStreak,
            @NonNull ImageView imgStreakHistoryInfo, @NonNull ImageView imgStreakInfo,
            @NonNull ImageView imgStreakLeftArrow, @NonNull ImageView imgStreakRightArrow,
            @NonNull RecyclerView rcvStreak, @NonNull TextView txtCurrentStreak,
            @NonNull TextView txtRiskyLongestStreak, @NonNull TextView txtSafeLongestStreak) {
        // Fields are assigned straight from the arguments with no null check. The @NonNull marks
        // rely on bind having checked each lookup before calling.
        this.rootView = rootView;
        this.imgCurrentStreak = imgCurrentStreak;
        this.imgRiskyLongestStreak = imgRiskyLongestStreak;
        this.imgSafeLongestStreak = imgSafeLongestStreak;
        this.imgStreakHistoryInfo = imgStreakHistoryInfo;
        this.imgStreakInfo = imgStreakInfo;
        this.imgStreakLeftArrow = imgStreakLeftArrow;
        this.imgStreakRightArrow = imgStreakRightArrow;
        this.rcvStreak = rcvStreak;
        this.txtCurrentStreak = txtCurrentStreak;
        this.txtRiskyLongestStreak = txtRiskyLongestStreak;
        this.txtSafeLongestStreak = txtSafeLongestStreak;
    }

    @NonNull
    public static FragStreakHelperBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than parent. parent still
        // supplies the root's layout params, and it must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.frag_streak_helper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static FragStreakHelperBinding bind(View rootView) {
        // Lookups run in this order and stop at the first missing id. For a layout without
        // rcvStreak, the seven ImageViews are found, the exception names rcvStreak, and the three
        // TextViews are never searched for.
        ImageView imgCurrentStreak = rootView.findViewById(R.id.imgCurrentStreak);
        if (imgCurrentStreak == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgCurrentStreak));
        }
        ImageView imgRiskyLongestStreak = rootView.findViewById(R.id.imgRiskyLongestStreak);
        if (imgRiskyLongestStreak == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgRiskyLongestStreak));
        }
        ImageView imgSafeLongestStreak = rootView.findViewById(R.id.imgSafeLongestStreak);
        if (imgSafeLongestStreak == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgSafeLongestStreak));
        }
        ImageView imgStreakHistoryInfo = rootView.findViewById(R.id.imgStreakHistoryInfo);
        if (imgStreakHistoryInfo == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgStreakHistoryInfo));
        }
        ImageView imgStreakInfo = rootView.findViewById(R.id.imgStreakInfo);
        if (imgStreakInfo == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgStreakInfo));
        }
        ImageView imgStreakLeftArrow = rootView.findViewById(R.id.imgStreakLeftArrow);
        if (imgStreakLeftArrow == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgStreakLeftArrow));
        }
        ImageView imgStreakRightArrow = rootView.findViewById(R.id.imgStreakRightArrow);
        if (imgStreakRightArrow == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgStreakRightArrow));
        }
        // rcvStreak is only located here; this class sets no adapter or layout manager on it.
        RecyclerView rcvStreak = rootView.findViewById(R.id.rcvStreak);
        if (rcvStreak == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.rcvStreak));
        }
        TextView txtCurrentStreak = rootView.findViewById(R.id.txtCurrentStreak);
        if (txtCurrentStreak == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtCurrentStreak));
        }
        TextView txtRiskyLongestStreak = rootView.findViewById(R.id.txtRiskyLongestStreak);
        if (txtRiskyLongestStreak == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtRiskyLongestStreak));
        }
        // txtSafeLongestStreak is the last lookup, so its absence is reported only when all ten
        // views before it were found.
        TextView txtSafeLongestStreak = rootView.findViewById(R.id.txtSafeLongestStreak);
        if (txtSafeLongestStreak == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtSafeLongestStreak));
        }
        // The root cast to LinearLayout comes after all eleven lookups. A root of another type
        // passes every id check and then throws ClassCastException.
        return new FragStreakHelperBinding((LinearLayout) rootView, imgCurrentStreak,
                imgRiskyLongestStreak, imgSafeLongestStreak, imgStreakHistoryInfo, imgStreakInfo,
                imgStreakLeftArrow, imgStreakRightArrow, rcvStreak, txtCurrentStreak,
                txtRiskyLongestStreak, txtSafeLongestStreak);
    }

    /**
     * Returns the root LinearLayout typed as View, as the ViewBinding contract declares.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
