/*
 * Shows a bottom sheet telling the user that a buddy's location may be hidden by missing
 * permissions, and offers a button to message that buddy. onCreateDialog builds a cancelable
 * BottomSheetDialog with the sheet theme. onCreateView fills every text from buddyName and wires
 * both buttons. onViewCreated then sets the window animation. buddyName and etaCallback must be
 * assigned before the view is created, because onCreateView reads them once and dismisses the
 * sheet at once if buddyName is null.
 */
package com.bellezo.app.fragments.buddys.trip.tripdetail.eta.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bellezo.app.R
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.helper.setSafeClickListener

import velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule.BuddyErrorType
import velretor.com.blellibrary.clever.CleverTapConstant.UserModule.ShareSourceEnum

import unnamed.BaseBottomSheetFragment
import unnamed.BottomSheetExpander
import unnamed.EtaCallback
import unnamed.SheetClickListener
import unnamed.TroubleViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class ShowTroubleViewBottomSheetDialog : BaseBottomSheetFragment() {
    /**
     * Kept only from onCreateView onward; it stays null before that.
     */
    var binding: TroubleViewBinding? = null
    /**
     * Its fragment supplies the activity and buddyData used to send the message; if it is null,
     * the message button only closes the sheet.
     */
    var etaCallback: EtaCallback? = null
    var buddyName: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the same style that getTheme returns, so both paths build the dialog with one
        // theme.
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.setOnShowListener(BottomSheetExpander(17))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TroubleViewBinding.inflate(inflater, container, false)
        // With no name the run branch dismisses straight away, yet the freshly inflated root is
        // still returned with its layout-default texts.
        buddyName?.let {
            binding?.txtSubTitle?.text = "Trouble Viewing $it’s Location?"

            binding?.txtCancel?.setOnClickListener(SheetClickListener(this, 0))

            binding?.txtSubDesc?.text =
                "If you can't see ${it}'s location, this maybe because they haven’t allowed certain permissions. Please ask $it to open the Roadwise app and check the Safety Checklist in Settings."

            binding?.txtNotifyButton?.text = "Message $it"
            // The closing line after the let block runs whether or not etaCallback is set, so the
            // sheet always closes after a tap. The buddyData!! inside throws if the fragment has
            // no buddy data.
            binding?.txtNotifyButton?.setSafeClickListener {
                etaCallback?.let { eta ->
                    val activity = eta.fragment.getBaseActivity() as ActBase
                    activity.sendBuddyErrorMessage(
                        BuddyErrorType.PHYSICAL_AND_LOCATION_PERMISSION,
                        eta.fragment.buddyData!!,
                        ShareSourceEnum.BUDDY_SAFETY_CHECK_LIST_BUTTON.message
                    )
                }
                dismissSheet()
            }
        } ?: run {
            dismissSheet()
        }
        return binding?.root
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Leaves the animation unset, without failing, when the dialog, its window or its
        // attributes are not available.
        val window = dialog?.window ?: return
        val layoutParams = window.attributes ?: return
        layoutParams.windowAnimations = R.style.DialogAnimation
    }

    override fun dismissSheet() {
        dismiss()
    }
}
