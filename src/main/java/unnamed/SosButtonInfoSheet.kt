/*
 * Shows a bottom sheet of SOS button information that only its cancel text can close, because the
 * dialog ignores outside touches and back presses. onCreateView inflates the binding and wires
 * cancel to dismiss. createDialog builds the sheet and, once it is shown, sizes its peek height
 * from the inflated content. onViewCreated sets the window's animation style.
 */
package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bellezo.app.R

class SosButtonInfoSheet : BaseBottomSheetFragment() {

    //variables
    var binding:FragSosButtonInfoBottomSheetBinding? = null

    //life cycle functions
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragSosButtonInfoBottomSheetBinding.inflate(inflater, container, false)
        binding?.txtCancel?.setOnClickListener { _ ->
            dismiss()
        }
        return binding?.root
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = dialog?.window
        val params = window?.attributes
        params?.windowAnimations = R.style.DialogAnimation
    }
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    /**
     * Both setCanceledOnTouchOutside(false) and setCancelable(false) are needed; together they
     * leave the cancel text as the only way out.
     */
    override fun createDialog(): Dialog {
        return BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            dismissWithAnimation = true
            setOnShowListener {
                // Runs when the dialog is shown, after the content view has been measured, so the
                // peek height matches the content; it falls back to 0 if the binding is null.
                com.google.android.material.bottomsheet.BottomSheetBehavior.from(findViewById<android.widget.FrameLayout>(R.id.design_bottom_sheet)!!).apply { peekHeight = binding?.root?.measuredHeight ?: 0; state = 3 }
            }
        }
    }

}
