/*
 * Shows a bottom sheet that cannot be dismissed by back or by an outside touch, and that lists the
 * given items through a MultiTypeAdapter. Save starts disabled unless the adapter already reports
 * a selected driver. ButtonClickListener kinds 0 and 1 are attached to Cancel and Save, and
 * CallbackDispatcher kind 21 receives the adapter's callbacks.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bellezo.app.R

import java.util.ArrayList

class SelectStudentBottomSheet : BaseBottomSheetFragment {
    /**
     * Must be filled before onCreateView runs. The no-argument constructor starts it empty, but
     * the Int constructor leaves it null, and onCreateView reads it with items!!.
     */
    var items: ArrayList<Any>? = null
    var adapter: MultiTypeAdapter? = null
    lateinit var saveButton: TextView
    var dialogHandler: DriverPickTarget? = null

    constructor() : super() {
        items = ArrayList()
    }

    constructor(ignored: Int) : super()

    override fun getTheme() = R.style.BottomSheetDialogTheme

    /**
     * BottomSheetExpander kind 8 runs when the dialog is shown.
     */
    override fun createDialog(): Dialog = com.google.android.material.bottomsheet.BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme).also { dialog ->
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setOnShowListener(BottomSheetExpander(8))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.frag_relationship, container, false)
        view.findViewById<TextView>(R.id.txtTitle).text = "Select Student"
        view.findViewById<TextView>(R.id.txtSave).text = "Save"
        view.findViewById<TextView>(R.id.txtCancel).setOnClickListener(ButtonClickListener(this, 0))
        saveButton = view.findViewById<TextView>(R.id.txtSave).apply {
            isEnabled = false
            isSelected = false
            setOnClickListener(ButtonClickListener(this@SelectStudentBottomSheet, 1))
        }
        adapter = MultiTypeAdapter(CallbackDispatcher(this@SelectStudentBottomSheet, 21)).also {
            view.findViewById<RecyclerView>(R.id.recyclerView).adapter = it
            it.setItems(items!!)
            it.notifyDataSetChanged()
            // Save starts enabled and selected only when the list already holds a selected driver.
            val isSelectedEnabled = it.getSelectedDriver() != null
            saveButton.isSelected = isSelectedEnabled
            saveButton.isEnabled = isSelectedEnabled
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the window's animation style once the view exists; both the dialog and its window
        // must be non-null here.
        dialog!!.window!!.attributes.run { windowAnimations = R.style.DialogAnimation }
    }
}
