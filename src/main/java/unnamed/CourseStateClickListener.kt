package unnamed

import com.bellezo.app.framework.RelationshipModel

/**
 * Row click of the course state sheet (PersonaConfirmDialogFragment): one course is selected at a
 * time, and the cancel view's tag holds it for Save to read.
 */
class CourseStateClickListener(private val fragment: PersonaConfirmDialogFragment) : RelationshipClickListener {

    override fun onRelationshipClicked(item: RelationshipModel, position: Int) {
        for (model in fragment.itemList) {
            model.isSelected = model === item
        }
        fragment.binding?.txtCancel?.tag = item
        fragment.adapter?.notifyDataSetChanged()
    }
}
