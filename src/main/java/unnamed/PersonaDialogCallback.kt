/*
 * Handles a dialog button press by submitting the chosen persona through the hosting
 * ActOnBoardingPersona activity. Variant chooses the boolean flag and the callback passed along.
 * Variants 1 and 3 pass true and every other value passes false. Variant 2 hands over a
 * ByteValueBuilderA, and the rest wrap a lambda in PersonaCallback.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.activities.onboarding.ActOnBoardingPersona
import com.bellezo.app.helper.Constant.PersonaID

class PersonaDialogCallback(
    val fragment: PersonaSelectionFragment,
    val personaType: PersonaID,
    val requestCode: Int,
    val variant: Int
) : DialogButtonHandler {
    override fun onButtonClicked(dialog: MaterialDialog, action: DialogAction) {
        // The casts below throw if the fragment is detached (activity null) or hosted by another
        // activity.
        val activity = (fragment as Fragment).activity
        when (variant) {
            0 -> (activity as ActOnBoardingPersona).submitPersona(
                personaType,
                false,
                PersonaCallback { CallbackHolder3(fragment, 3).onSyncStart() },
                requestCode
            )

            1 -> (activity as ActOnBoardingPersona).submitPersona(
                personaType,
                true,
                PersonaCallback { CallbackAdapter3(fragment, 28).onRetry() },
                requestCode
            )

            2 -> (activity as ActOnBoardingPersona).submitPersona(
                personaType,
                false,
                ByteValueBuilderA(fragment, 1),
                requestCode
            )

            // Values other than 0 through 3 fall to else, which matches this branch except that it
            // passes false.
            3 -> (activity as ActOnBoardingPersona).submitPersona(
                personaType,
                true,
                PersonaCallback { fragment.onPersonaSaved() },
                requestCode
            )

            else -> (activity as ActOnBoardingPersona).submitPersona(
                personaType,
                false,
                PersonaCallback { fragment.onPersonaSaved() },
                requestCode
            )
        }
    }
}
