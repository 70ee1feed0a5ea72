/*
 * Shows a form for reporting a wrong speed limit. The fragment inflates its layout once into an
 * InsightsViewHolder, fills the title from reportModel and labels the speed field with the user's
 * distance unit. It keeps the submit view disabled until both watched text fields hold non-blank
 * text. The binding survives view recreation because onCreateView reuses it, and watchedView
 * records which field already has listeners, so onViewCreated does not attach them twice. The
 * submit click is handed to MultiActionClickListener with the binding and the unit pair.
 */
package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBindings
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.framework.ReportIssueModel
import com.bellezo.app.helper.Constant
import java.util.Locale

class ReportSpeedLimitFragment : BaseFragment() {
    /**
     * Built once in onCreateView and never cleared in this class, so later onCreateView calls
     * return the same root view.
     */
    @JvmField
    var binding: InsightsViewHolder? = null
    /**
     * Read only for its title in onViewCreated; when it or its title is null, the layout's own
     * title text stays.
     */
    @JvmField
    var reportModel: ReportIssueModel? = null
    /**
     * Holds the descView instance that already carries the text watchers, compared by identity.
     */
    private var watchedView: Any? = null

    companion object {
        /**
         * Enables and selects subTitleView only when descView and imageView both hold text after
         * trimming. For example, a descView of three spaces trims to empty and keeps it disabled.
         * Does nothing while binding is null.
         */
        @JvmStatic
        fun updateSubmitState(reportSpeedLimitFragment: ReportSpeedLimitFragment) {
            with(reportSpeedLimitFragment) {
                binding?.let {
                    val isFormComplete =
                        (it.descView as EditText).text.toString().trim().isNotEmpty() &&
                            (it.imageView as EditText).text.toString().trim().isNotEmpty()
                    (it.subTitleView as TextView).apply {
                        isEnabled = isFormComplete
                        isSelected = isFormComplete
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            run {
                val view = inflater.inflate(R.layout.frag_report_issue_speed_limit, container, false)
                // Each required child is looked up in turn, with missingId naming the one being
                // searched, so the NullPointerException reports the first absent ID.
                var missingId = R.id.edtCorrectSpeed
                val edtCorrectSpeed = ViewBindings.findChildViewById<View>(view, R.id.edtCorrectSpeed) as EditText?
                if (edtCorrectSpeed != null) {
                    missingId = R.id.edtFeedback
                    val edtFeedback = ViewBindings.findChildViewById<View>(view, R.id.edtFeedback) as EditText?
                    if (edtFeedback != null) {
                        missingId = R.id.edtRoadName
                        val edtRoadName = ViewBindings.findChildViewById<View>(view, R.id.edtRoadName) as EditText?
                        if (edtRoadName != null) {
                            missingId = R.id.imgBack
                            val imgBack = ViewBindings.findChildViewById<View>(view, R.id.imgBack) as ImageView?
                            if (imgBack != null) {
                                missingId = R.id.txtKmMile
                                val txtKmMile = ViewBindings.findChildViewById<View>(view, R.id.txtKmMile) as TextView?
                                if (txtKmMile != null) {
                                    missingId = R.id.txtReport
                                    val txtReport = ViewBindings.findChildViewById<View>(view, R.id.txtReport) as TextView?
                                    if (txtReport != null) {
                                        missingId = R.id.txtTitle
                                        val txtTitle = ViewBindings.findChildViewById<View>(view, R.id.txtTitle) as TextView?
                                        if (txtTitle != null) {
                                            binding = InsightsViewHolder(
                                                view as LinearLayout, edtCorrectSpeed, edtFeedback, edtRoadName,
                                                imgBack, txtKmMile, txtReport, txtTitle, 7
                                            )
                                            // Leaves only the run block, skipping the throw below
                                            // once every child was found.
                                            return@run
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
        val current = binding
        if (current != null) {
            return current.root as LinearLayout
        }
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { ui ->
            reportModel?.let { model ->
                val title = model.title
                if (title != null) {
                    ui.txtTitle.text = title
                }
            }
            (ui.showMyPlanView as ImageView).setOnClickListener { requireActivity().onBackPressedDispatcher?.onBackPressed() }
            // The pair's first element is read as the unit name; uppercasing with Locale.ROOT
            // keeps the label the same in every device language.
            val pair: Pair<*, *> = AppUtils.getDistanceUnit(Constant.DistanceStandardEnum.MPH_KPH)
            val unit = (pair.first as String).uppercase(Locale.ROOT)
            (ui.subDescView as TextView).text = "Correct Speed Limit In " + unit

            // Skips adding watchers when descView is the instance already recorded, which happens
            // when the retained binding is reused for a recreated view; without it, each
            // recreation would stack another pair of watchers.
            if (watchedView !== ui.descView) (ui.descView as EditText).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    updateSubmitState(this@ReportSpeedLimitFragment)
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

            })
            // This guard also tests descView, not imageView, so the two watchers are always added
            // or skipped together.
            if (watchedView !== ui.descView) (ui.imageView as EditText).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    updateSubmitState(this@ReportSpeedLimitFragment)
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

            })
            // Recorded only after both watchers are attached, so the second guard still sees the
            // old value.
            watchedView = ui.descView
            (ui.subTitleView as TextView).setOnClickListener(MultiActionClickListener(ui, pair, this, 4))
        }
    }
}
