/*
 * Binds layout frag_report_speed_limit_new_flow. inflate builds the tree, attaches it only when
 * attachToParent is true, and passes the root to bind. bind requires thirteen child views, found
 * one by one in a fixed order, and passes them with the root to the constructor. The constructor
 * also searches the root for lnnRoadNameAndSpeedLimit, which bind neither looks up nor checks.
 * That one field is therefore filled by a lookup at construction time rather than by an argument.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bellezo.app.R;

/**
 * Holds the views of layout frag_report_speed_limit_new_flow, looked up once by id when the binding
 * is made.
 */
public final class FragReportSpeedLimitNewFlowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final CardView cvMain;
    @NonNull
    public final EditText edtCorrectSpeedLimit;
    @NonNull
    public final EditText edtFeedback;
    @NonNull
    public final EditText edtRoadName;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgCheckBoxOther;
    @NonNull
    public final LinearLayout lnrMain;

    public final LinearLayout lnnRoadNameAndSpeedLimit;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView txtDesc;
    @NonNull
    public final TextView txtKmMile;
    @NonNull
    public final TextView txtReport;
    @NonNull
    public final TextView txtTitle;
    @NonNull
    public final TextView txtTopDesc;

    /**
     * Arguments are matched by position. There are three EditTexts, two ImageViews and five
     * TextViews, so swapping two of the same type here or in bind still compiles and silently
     * binds the wrong views.
     */
    public FragReportSpeedLimitNewFlowBinding(@NonNull LinearLayout rootView, @NonNull CardView cvMain,
            @NonNull EditText edtCorrectSpeedLimit, @NonNull EditText edtFeedback,
            @NonNull EditText edtRoadName, @NonNull ImageView imgBack,
            @NonNull ImageView imgCheckBoxOther, @NonNull LinearLayout lnrMain,
            @NonNull RecyclerView recyclerView, @NonNull TextView txtDesc, @NonNull TextView txtKmMile,
            @NonNull TextView txtReport, @NonNull TextView txtTitle, @NonNull TextView txtTopDesc) {
        this.rootView = rootView;
        this.cvMain = cvMain;
        this.edtCorrectSpeedLimit = edtCorrectSpeedLimit;
        this.edtFeedback = edtFeedback;
        this.edtRoadName = edtRoadName;
        this.imgBack = imgBack;
        this.imgCheckBoxOther = imgCheckBoxOther;
        this.lnrMain = lnrMain;
        // The lookup runs on the rootView argument at construction. A binding built directly by a
        // caller therefore also gets this field from that root.
        this.lnnRoadNameAndSpeedLimit = rootView.findViewById(R.id.lnnRoadNameAndSpeedLimit);
        this.recyclerView = recyclerView;
        this.txtDesc = txtDesc;
        this.txtKmMile = txtKmMile;
        this.txtReport = txtReport;
        this.txtTitle = txtTitle;
        this.txtTopDesc = txtTopDesc;
    }

    @NonNull
    public static FragReportSpeedLimitNewFlowBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With false, inflate returns the layout root and only borrows parent's layout params. The
        // addView below is the only attachment.
        View root = inflater.inflate(R.layout.frag_report_speed_limit_new_flow, parent, false);
        // parent may be null only when attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the id when the layout lacks one of the views.
     */
    @NonNull
    public static FragReportSpeedLimitNewFlowBinding bind(View rootView) {
        // The order of lookups decides which id an error names. If cvMain is present but
        // edtFeedback and txtTitle are both absent, the exception names edtFeedback and nothing
        // after it is searched.
        CardView cvMain = rootView.findViewById(R.id.cvMain);
        if (cvMain == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.cvMain));
        }
        EditText edtCorrectSpeedLimit = rootView.findViewById(R.id.edtCorrectSpeedLimit);
        if (edtCorrectSpeedLimit == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.edtCorrectSpeedLimit));
        }
        EditText edtFeedback = rootView.findViewById(R.id.edtFeedback);
        if (edtFeedback == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.edtFeedback));
        }
        EditText edtRoadName = rootView.findViewById(R.id.edtRoadName);
        if (edtRoadName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.edtRoadName));
        }
        ImageView imgBack = rootView.findViewById(R.id.imgBack);
        if (imgBack == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgBack));
        }
        ImageView imgCheckBoxOther = rootView.findViewById(R.id.imgCheckBoxOther);
        if (imgCheckBoxOther == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imgCheckBoxOther));
        }
        LinearLayout lnrMain = rootView.findViewById(R.id.lnrMain);
        if (lnrMain == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.lnrMain));
        }
        // recyclerView is only located here; this class sets no adapter or layout manager on it.
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.recyclerView));
        }
        TextView txtDesc = rootView.findViewById(R.id.txtDesc);
        if (txtDesc == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtDesc));
        }
        TextView txtKmMile = rootView.findViewById(R.id.txtKmMile);
        if (txtKmMile == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtKmMile));
        }
        TextView txtReport = rootView.findViewById(R.id.txtReport);
        if (txtReport == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtReport));
        }
        TextView txtTitle = rootView.findViewById(R.id.txtTitle);
        if (txtTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtTitle));
        }
        TextView txtTopDesc = rootView.findViewById(R.id.txtTopDesc);
        if (txtTopDesc == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.txtTopDesc));
        }
        // The cast to LinearLayout runs after all thirteen lookups. A root of another type passes
        // every id check and then fails with ClassCastException.
        return new FragReportSpeedLimitNewFlowBinding((LinearLayout) rootView, cvMain,
                edtCorrectSpeedLimit, edtFeedback, edtRoadName, imgBack, imgCheckBoxOther, lnrMain,
                recyclerView, txtDesc, txtKmMile, txtReport, txtTitle, txtTopDesc);
    }

    /**
     * Returns the root LinearLayout given to the constructor, which is also the view the
     * constructor searched for lnnRoadNameAndSpeedLimit.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
