/*
 * Shows an expanded bottom sheet of seven fixed cancellation reasons and sends membership
 * analytics for the user's action. onCreateDialog makes the sheet open fully. onCreateView
 * inflates the binding, wires the cancel and submit buttons and fills the shared reasons list into
 * a MultiTypeAdapter. trackCancelTapped later reads the isSelected flags on that same list and the
 * feedback text from the binding, so reasons and a note only appear after onCreateView has run.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bellezo.app.R
import com.bellezo.app.framework.CancelSubReasonModel
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.CancelMembershipActionEnum
import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.CancelMembershipSourceEnum
import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.MembershipEvents
import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.StoreSourceEnum
import unnamed.CleverTapTracker as Analytics

class CancelSubReasonDialog(val interfaceCallback: CallbackHolder) :
    BaseBottomSheetFragment() {

    /**
     * Null until onCreateView inflates it; later reads go through safe calls.
     */
    var binding: CellCancelReasonBinding? = null
    var adapter: MultiTypeAdapter? = null
    /**
     * The one list backing the adapter; selection state lives on each model and is read back on
     * submit.
     */
    val reasons = ArrayList<CancelSubReasonModel>()
    var callback: CancelCallback? = null
    val selectedCount get() = reasons.count { it.isSelected }

    /**
     * Adds source and action to the caller's map in place. For SUBMIT it also adds the store
     * source, the trimmed feedback note and one numbered entry per selected reason. It then sends
     * the map as a cancel-membership-tapped event.
     */
    fun trackCancelTapped(type: CancelMembershipActionEnum, props: HashMap<String, String?>) {
        props["source"] = CancelMembershipSourceEnum.REASON_SELECTION.message
        props["action"] = type.message
        if (type == CancelMembershipActionEnum.SUBMIT) {
            // Defaults to the app store; a PURCHASE_SOURCE preference of "2" switches it to web.
            var storeSource =  StoreSourceEnum.APP.message
            if(PrefsHelper.getPrefs().getString("PURCHASE_SOURCE", "") == "2")
                storeSource =  StoreSourceEnum.WEB.message
            else if (PrefsHelper.getPrefs().getString("PURCHASE_SOURCE", "") == "2")
                storeSource = StoreSourceEnum.ACEABLE.message
            props["store_source"] = storeSource
            props["note"] = binding?.edtFeedback?.text.toString().trim()

            // Only selected reasons are numbered, starting at 1. With the second and fifth reasons
            // ticked, indexes 0 and 1 give numbers 1 and 2 for "Not using the app as much" and
            // "Too expensive". A null title is sent as an empty string.
            for ((index, model) in reasons.filter { it.isSelected }.withIndex()) {
                props[MiscUtils.concatStringAndInt("message",index+1)] = model.title ?: ""
            }
        }
        // Send the event
        Analytics.getInstance()?.track(
            CleverTapModule.MEMBERSHIP, props, MembershipEvents.CANCEL_MEMBERSHIP_TAPPED
        )
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses getTheme's style; on show, the sheet frame is forced to STATE_EXPANDED instead of
        // the collapsed peek height.
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener {
            val bottomSheet =
                (it as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            bottomSheet.let { sheet ->
                val behavior = BottomSheetBehavior.from(sheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CellCancelReasonBinding.inflate(inflater, container, false)
        // Cancel and submit share one listener type, told apart by the int passed with this
        // fragment: 0 here, 1 for submit.
        binding?.txtCancel?.setOnClickListener(CancelMembershipClickListener(this, 0))

        // Submit needs a reason; a web purchase is cancelled at the backend before the callback.
        binding?.txtSubmit?.setOnClickListener(CancelMembershipClickListener(this, 1))

        // Fill the adapter with the fixed list of cancellation reasons
        adapter = MultiTypeAdapter(BindingRegistry(this,
        ))
        // This order is both the display order and the order in which selected titles are numbered
        // in trackCancelTapped.
        adapter?.let { adapter ->
            reasons.add(CancelSubReasonModel().apply {
                title = "Didn’t find the features I needed"
            })
            reasons.add(CancelSubReasonModel().apply {
                title = "Not using the app as much"
            })
            reasons.add(CancelSubReasonModel().apply {
                title = "Found a better alternative"
            })
            reasons.add(CancelSubReasonModel().apply {
                title = "App is difficult to use"
            })
            reasons.add(CancelSubReasonModel().apply {
                title = "Too expensive"
            })
            reasons.add(CancelSubReasonModel().apply {
                title = "Family members don’t share location"
            })
            reasons.add(CancelSubReasonModel().apply {
                title = "Other"
            })
            adapter.submitList(reasons)
        }
        binding?.recyclerView?.adapter = adapter
        return binding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once the dialog exists, so its window can take the dialog animation style.
        val attributes = dialog!!.window!!.attributes ?: return
        attributes.windowAnimations = R.style.DialogAnimation
    }
}
