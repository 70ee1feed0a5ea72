/*
 * Builds the second step of an issue report, in which the user picks a sub-issue and may add
 * comments. onCreateView inflates the layout once and keeps the result in binding, so later view
 * creations reuse the same views. onViewCreated then fills in the title, description and button
 * text from issueModel's issue type. It also builds one selectable row per sub-category and
 * connects the back button, the feedback watcher and the report button. issueModel must be set
 * before onViewCreated runs; otherwise the texts stay as in the layout and the list is empty.
 */
package unnamed

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBindings
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.framework.ReportIssueModel
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse

class ReportIssueSubFragment : BaseFragment() {
    /**
     * Once set, this binding is never inflated again, so the same view objects are used on every
     * onCreateView.
     */
    var binding: ReportIssueSubBinding? = null
    var issueModel: ReportIssueModel? = null
    var adapter: MultiTypeAdapter? = null
    var tripResponse: MyTripOtozenResponse? = null
    /**
     * Holds the watcher that is attached now, so it can be detached before a new one is added to
     * the reused EditText.
     */
    private var feedbackWatcher: TextWatcher? = null

    /**
     * Opens the comments bottom sheet for the chosen model, at most one at a time.
     */
    fun showSubIssueDialog(model: ReportIssueModel) {
        val subStep2 = ReportIssueCommentsBottomSheet(model, CheerActionHandler(27, model, this))
        // Shows the sheet only when the fragment state is not yet saved and no sheet with this tag
        // is present, so repeated taps don't stack sheets.
        if (!childFragmentManager.isStateSaved && childFragmentManager.findFragmentByTag(ReportIssueCommentsBottomSheet::class.java.getName()) == null) {
            subStep2.show(
                childFragmentManager,
                ReportIssueCommentsBottomSheet::class.java.getName()
            )
        }
    }

    /**
     * Returns the cached root when a binding exists. Otherwise it inflates the layout and looks up
     * each required child in turn, building the binding only when all eight are found.
     */
    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        var c: ReportIssueSubBinding
        var viewGroup2 = binding
        if (viewGroup2 == null) {
            val inflate = layoutInflater.inflate(R.layout.frag_report_issue_sub, viewGroup, false)
            // id of the last looked-up view, reported when that view is missing
            var id = R.id.edtFeedback
            val edtFeedback = ViewBindings.findChildViewById<View>(inflate, R.id.edtFeedback) as EditText?
            if (edtFeedback != null) {
                id = R.id.imgBack
                val imgBack = ViewBindings.findChildViewById<View>(inflate, R.id.imgBack) as ImageView?
                if (imgBack != null) {
                    id = R.id.lnrAdditionalComments
                    val lnrAdditionalComments =
                        ViewBindings.findChildViewById<View>(inflate, R.id.lnrAdditionalComments) as LinearLayout?
                    if (lnrAdditionalComments != null) {
                        id = R.id.recyclerView
                        val recyclerView = ViewBindings.findChildViewById<View>(inflate, R.id.recyclerView) as RecyclerView?
                        if (recyclerView != null) {
                            id = R.id.txtAdditional
                            val txtAdditional = ViewBindings.findChildViewById<View>(inflate, R.id.txtAdditional) as TextView?
                            if (txtAdditional != null) {
                                id = R.id.txtDesc
                                val txtDesc = ViewBindings.findChildViewById<View>(inflate, R.id.txtDesc) as TextView?
                                if (txtDesc != null) {
                                    id = R.id.txtReport
                                    val txtReport = ViewBindings.findChildViewById<View>(inflate, R.id.txtReport) as TextView?
                                    if (txtReport != null) {
                                        id = R.id.txtTitle
                                        val txtTitle = ViewBindings.findChildViewById<View>(inflate, R.id.txtTitle) as TextView?
                                        if (txtTitle != null) {
                                            // This point is reached only when every lookup above
                                            // returned non-null, and the cast assumes the layout
                                            // root is a LinearLayout.
                                            c = ReportIssueSubBinding(
                                                inflate as LinearLayout,
                                                edtFeedback,
                                                imgBack,
                                                lnrAdditionalComments,
                                                recyclerView,
                                                txtAdditional,
                                                txtDesc,
                                                txtReport,
                                                txtTitle
                                            )
                                            binding = c
                                            viewGroup2 = c
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // If a lookup failed, id still names that view, so a missing imgBack produces "Missing
            // required view with ID: …imgBack".
            if (viewGroup2 == null) {
                val resourceName = inflate.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
        return viewGroup2.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // This block does nothing if the binding, the model or its issue type is null.
        binding?.let { c ->
            issueModel?.let { issueModel ->
                issueModel.issueType?.let { issueType ->
                    val title: String
                    val description: String
                    val actionText: String?
                    val showAdditionalComments: Boolean
                    // The mapping depends on the enum constant order: ordinals 1, 4, 5, 6 and 8
                    // get their own texts, and every other ordinal, such as 0, 2, 3 or 7, falls to
                    // "Other".
                    when (issueType.ordinal) {
                        1 -> {
                            title = "Incorrect Driving Speeds"
                            description = "Please let us know if the speed shown by TripPilot differs from your actual driving speed."
                            // A non-null action text replaces the report button label, while null
                            // keeps the layout's label.
                            actionText = "Next"
                            // False hides the additional comments block for this issue type.
                            showAdditionalComments = false
                        }
                        4 -> {
                            title = "False Trip Recording"
                            description = "Which best describes the false trip issue?"
                            actionText = null
                            showAdditionalComments = true
                        }
                        5 -> {
                            title = "Erratic Location Tracking"
                            description = "What happened with this trip\u2019s location data?"
                            actionText = null
                            showAdditionalComments = true
                        }
                        6 -> {
                            title = "Incorrect Phone Usage"
                            description = "Which best describes what happened?"
                            actionText = "Next"
                            showAdditionalComments = false
                        }
                        8 -> {
                            title = "False Car Crash Detected"
                            description = "Select what likely triggered this alert."
                            actionText = null
                            showAdditionalComments = true
                        }
                        else -> {
                            // The "Other" branch sets its views here, adds an input hint and hides
                            // txtAdditional. It then leaves only the issue-type lambda, which
                            // skips the shared assignments below but still builds the list.
                            title = "Other"
                            description =
                                "If your issue wasn\u2019t listed, explain it below."
                            val hintText = "Enter details here"
                            showAdditionalComments = true
                            c.txtTitle.text = title
                            c.txtDesc.text = description
                            c.edtFeedback.hint = hintText
                            c.lnrAdditionalComments.visibility =
                                if (showAdditionalComments) View.VISIBLE else View.GONE
                            c.txtAdditional.visibility = View.GONE
                            return@let
                        }
                    }
                    // These shared assignments run for every mapped ordinal.
                    c.txtTitle.text = title
                    c.txtDesc.text = description
                    if (actionText != null) {
                        c.txtReport.text = actionText
                    }
                    c.lnrAdditionalComments.visibility =
                        if (showAdditionalComments) View.VISIBLE else View.GONE

                }
            }
        }
        // The list holds one model per sub-category; with no model, no type or null
        // sub-categories, it stays empty and an empty adapter is still attached.
        val arrayList = ArrayList<ReportIssueModel>()
        issueModel?.issueType?.subCategories?.forEachIndexed { index, subIssueType ->
            val newIssueModel = ReportIssueModel().apply {
                title = subIssueType.title
                issueType = issueModel?.issueType
                this.subIssueType = subIssueType
                // Only the first row starts as selected.
                isSelected = index == 0
            }
            // The report button carries the first model as its tag and is enabled, which matches
            // the preselected first row.
            if (index == 0) {
                binding?.txtReport?.apply {
                    tag = newIssueModel
                    isSelected = true
                    isEnabled = true
                }
            }
            arrayList.add(newIssueModel)
        }
        // The listener gets the same list the adapter shows, so it can see changes to the row
        // selection.
        val hd1 = MultiTypeAdapter(arrayList, ReportIssueSelectListener(arrayList, this))
        adapter = hd1
        binding?.recyclerView?.setAdapter(hd1)
        binding?.imgBack?.setOnClickListener(CheerClickListener(this, 13))
        // Because the binding and its EditText are reused, skipping this removal would stack one
        // more watcher on each onViewCreated.
        feedbackWatcher?.let { binding?.edtFeedback?.removeTextChangedListener(it) }
        // binding is non-null here, because onCreateView either set it or threw before this runs.
        val watcher = FieldTextWatcher(
            this, binding!!, 3
        )
        feedbackWatcher = watcher
        binding?.edtFeedback?.addTextChangedListener(watcher)
        binding?.txtReport?.setOnClickListener(ActionClickListener6(28, this, binding!!))
    }
}
