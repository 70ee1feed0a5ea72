/*
 * Collects a typed message in a bottom sheet, passes the trimmed text to callback.onTextMessage,
 * then dismisses. onViewCreated wires everything: it focuses the input and opens the keyboard
 * after a short delay, makes the delete icon follow the field's contents, and ignores a send with
 * only blanks. The keyboard's editor action is handed to MessageSendListener with the binding and
 * this sheet.
 */
package com.bellezo.app.activities.otomesssage

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bellezo.app.R
import com.bellezo.app.helper.setSafeClickListener
import unnamed.AudioMessageCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import unnamed.BaseBottomSheetFragment
import unnamed.DialogTextMessageBinding
import unnamed.MessageSendListener

class TextMessageBottomSheet(val callback: AudioMessageCallback) : BaseBottomSheetFragment() {

    private var binding: DialogTextMessageBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        binding?.let {
            // Focus the input and open the keyboard once the sheet is shown
            Handler(Looper.getMainLooper()).postDelayed({
                it.edtMessage.requestFocus()
                val inputMethodManager =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(it.edtMessage, InputMethodManager.SHOW_IMPLICIT)
            },100)
            // Clearing the text triggers afterTextChanged, which then hides this icon.
            it.imgDelete.setSafeClickListener { _ -> it.edtMessage.setText("") }
            it.txtCancel.setSafeClickListener { dismiss() }
            it.edtMessage.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // INVISIBLE keeps the icon's space in the layout. Whitespace counts as content
                    // here, even though send trims it.
                    it.imgDelete.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                }
            })
            it.edtMessage.setOnEditorActionListener(MessageSendListener(it, this))
            it.imgSendMessage.setSafeClickListener { _ ->
                val message = it.edtMessage.text.toString().trim()
                if (message.isNotEmpty()) {
                    callback.onTextMessage(message)
                    dismiss()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogTextMessageBinding.inflate(inflater, container, false)
        return binding!!.root
    }


    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * Like the audio sheet, this one cannot be cancelled by back press or an outside touch, but on
     * show it is set collapsed instead of expanded. ADJUST_RESIZE makes the window resize when the
     * keyboard opens.
     */
    override fun createDialog(): Dialog {
        val sheetDialog =
            BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        sheetDialog.setCancelable(false)
        sheetDialog.setCanceledOnTouchOutside(false)
        sheetDialog.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as Dialog)
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        sheetDialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        return sheetDialog
    }
}
