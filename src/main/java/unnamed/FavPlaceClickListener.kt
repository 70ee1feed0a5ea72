/*
 * Routes clicks on the favourite-place onboarding screen by the type given at construction. Types
 * 0 to 4 each select a fixed option on the activity. Any other type checks the custom-title field
 * and then calls registerListeners.
 */
package unnamed

import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.bellezo.app.R
import com.bellezo.app.activities.onboarding.ActOnboardingAddFavPlace

class FavPlaceClickListener : View.OnClickListener {
    val type: Int
    val act: ActOnboardingAddFavPlace

    constructor(act: ActOnboardingAddFavPlace, i: Int) {
        this.type = i
        this.act = act
    }


    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // Each option id is the click type plus one, as a string, so type 0 selects "1".
                act.selectOption("1")
            }

            1 -> {
                act.selectOption("2")
            }

            2 -> {
                act.selectOption("3")
            }

            3 -> {
                act.selectOption("4")
            }

            4 -> {
                act.selectOption("5")
            }

            else -> {
                // If the custom option is selected and its title text is empty, an alert asks for
                // a location name and the click ends there. If the binding or the text is null,
                // the check is passed over and registerListeners runs.
                if (act.binding != null && act.binding!!.customOptionIcon.isSelected) {
                    val binding = act.binding
                    if (binding != null) {
                        val text: Editable? = binding.customTitleInput.text
                        if (text != null && text.toString().isEmpty()) {
                            val alertDialogBuilder: AlertDialogBuilder = AlertDialogBuilder(act)
                            alertDialogBuilder.setTitle(R.string.enter_name_location_title)
                            alertDialogBuilder.setMessage(R.string.enter_name_location_desc)
                            alertDialogBuilder.setPositiveButton(R.string.ok)
                            alertDialogBuilder.show()
                            return
                        }
                    }
                }
                act.registerListeners()
            }
        }

    }
}
