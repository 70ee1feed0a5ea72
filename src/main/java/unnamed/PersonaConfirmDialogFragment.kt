/*
 * Bottom sheet that asks for a driver's driving status from three fixed choices. onCreateView
 * binds the layout by hand and fills the description when a name is given. It wires cancel and
 * save to ReasonSubmitClickListener with codes 0 and 1, and loads the choices into a
 * MultiTypeAdapter whose clicks go to CourseStateClickListener. createDialog supplies a themed
 * BottomSheetDialog, and onViewCreated then sets its window animation.
 */
package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.framework.RelationshipModel

class PersonaConfirmDialogFragment(val driverName: String, val personaId: PersonaConfirmCallback?) : BaseBottomSheetFragment() {
  // Used when the framework re-creates the sheet: no name and no callback.
  constructor() : this("", null)

  var binding: DialogAceableCourseStateBinding? = null
  val itemList: ArrayList<RelationshipModel> = arrayListOf()
  var adapter: MultiTypeAdapter? = null
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(R.layout.dialog_aceable_course_state, container, false)
    // Each required view is checked, and a missing one throws NullPointerException naming its
    // resource.
    val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView) ?: throw missingView(view, R.id.recyclerView)
    val cancel = view.findViewById<TextView>(R.id.txtCancel) ?: throw missingView(view, R.id.txtCancel)
    val tvDesc = view.findViewById<TextView>(R.id.txtDesc) ?: throw missingView(view, R.id.txtDesc)
    val save = view.findViewById<TextView>(R.id.txtSave) ?: throw missingView(view, R.id.txtSave)
    // The title is looked up only to require that it exists; it is not kept.
    view.findViewById<TextView>(R.id.txtTitle) ?: throw missingView(view, R.id.txtTitle)
    binding = DialogAceableCourseStateBinding(view as LinearLayout, recyclerView, cancel, tvDesc, save)
    // An empty name, as from the no-arg constructor, keeps the layout's own description; a name N
    // gives "What’s N’s Driving Status?".
    if (driverName.isNotEmpty()) {
      StringUtils2.setConcatenatedText("What’s ", driverName, "’s Driving Status?", tvDesc)
    }

    cancel.setOnClickListener(ReasonSubmitClickListener(this, 0))
    save.setOnClickListener(ReasonSubmitClickListener(this, 1))
    adapter = MultiTypeAdapter(CourseStateClickListener(this))
    val driverProfileModel = RelationshipModel().apply {
      this.title = "Course Only – Not Driving yet"
      this.courseId = 1
      this.isSelected = true
    }
    itemList.add(driverProfileModel)

    val driverProfileModel2 = RelationshipModel().apply {
      this.title = "Practicing – Driving with Supervision"
      this.courseId = 2
    }
    itemList.add(driverProfileModel2)

    val driverProfileModel3 = RelationshipModel().apply {
      this.title = "Licensed – Driving Solo"
      this.courseId = 3
    }
    itemList.add(driverProfileModel3)
    if (itemList.isNotEmpty()) {
      // The cancel view's tag carries the preselected first choice, the course-only entry with
      // courseId 1.
      binding?.txtCancel?.tag = itemList[0] as? RelationshipModel
    }
    adapter?.updateItems(itemList)
    binding?.recyclerView?.adapter = adapter
    return binding?.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Both assertions require the fragment to be showing as a dialog with a window; missing
    // attributes just skip the animation.
    val window = dialog!!.window!!
    val window1 = window.attributes ?: return
    window1.windowAnimations = R.style.DialogAnimation
  }

  override fun getTheme(): Int = R.style.BottomSheetDialogTheme

  override fun createDialog(): Dialog {
    // Uses the same theme that getTheme returns, and the show listener is BottomSheetExpander with
    // code 0.
    val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
    dialog.setOnShowListener(BottomSheetExpander(0))
    return dialog
  }

  // Same error a generated view binding reports for a view missing from the layout.
  private fun missingView(view: View, id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
