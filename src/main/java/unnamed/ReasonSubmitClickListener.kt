/*
 * Handles two clicks on a persona confirm sheet: variant 0 only dismisses it, and any other value
 * submits. Submitting needs at least one selected item, sends a tracking event carrying a course
 * id, passes that id to the fragment's personaId callback and then dismisses the sheet.
 */
package unnamed

import android.view.View
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.RelationshipModel
import velretor.com.blellibrary.clever.CleverTapConstant

class ReasonSubmitClickListener(private val fragment: PersonaConfirmDialogFragment, private val variant: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (variant) {
            0 -> {
                fragment.dismissSheet()
            }
            else -> {
                fragment.itemList.let {
                    // Stays 0 unless the txtCancel tag is a RelationshipModel, so the event and
                    // callback can carry 0.
                    var courseId = 0
                    val options = it.count { model -> model.isSelected }

                    // With nothing selected, no event is sent and the sheet stays open.
                    if (options > 0) {
                        fragment.binding?.txtCancel?.let { view ->
                            (view.tag as? RelationshipModel)?.let { model ->
                                courseId = model.courseId
                            }
                        }
                        val map: HashMap<String, Any> = HashMap()
                        map["message"] = courseId
                        CleverTapTracker.getInstance().sendEvent(CleverTapConstant.CleverTapModule.BUDDIES, map,
                                CleverTapConstant.BuddyModule.BuddyEvents.ACEABLE_COURSE_STATE)
                        // When personaId is null, no result is passed and the sheet still closes.
                        fragment.personaId?.onIntResult(courseId)
                        fragment.dismissSheet()
                    } else {
                        AppUtils.showToastOnMain(App.instance, "Please select at least one reason.")
                    }
                }
            }
        }
    }
}
