/*
 * Handles clicks on the persona selection screen. Kind 0 acts on the PersonaModel stored as the
 * tag of the done text view, and any other kind pops the back stack. A NOT_PARENT persona opens a
 * new PersonaSelectionFragment for that persona type. A TEEN_DRIVER persona shows a
 * PersonaConfirmDialogFragment. Any other persona is passed to showPersonaPrompt.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bellezo.app.R
import com.bellezo.app.framework.PersonaModel
import com.bellezo.app.helper.Constant.PersonaID

class PersonaClickListener(
    val owner: PersonaSelectionFragment,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val progress = owner
                // With no binding, the click is ignored.
                val binding = progress.binding ?: return
                val textView = binding.txtDone as TextView
                val tag = textView.tag
                // A tag that is not a PersonaModel leaves the click with no effect.
                if (tag is PersonaModel) {
                    val model: PersonaModel = tag
                    val personaID = PersonaID.getEnumById(model.type)
                    if (personaID == PersonaID.NOT_PARENT) {
                        val activity: androidx.fragment.app.FragmentActivity? = progress.activity
                        val fragmentManager: androidx.fragment.app.FragmentManager? =
                            activity?.supportFragmentManager
                        // With no attached activity, no fragment manager is available and nothing
                        // opens.
                        fragmentManager?.let { manager: androidx.fragment.app.FragmentManager ->
                            val transaction: androidx.fragment.app.FragmentTransaction =
                                manager.beginTransaction()
                            val type = model.type
                            val fragment: Fragment = PersonaSelectionFragment()
                            val bundle = Bundle()
                            bundle.putSerializable("personaType", type)
                            fragment.arguments = bundle
                            // Opens a fresh PersonaSelectionFragment for the persona type and pushes it
                            // onto the back stack, so Back returns to this screen.
                            transaction.replace(R.id.fragContainer, fragment, PersonaSelectionFragment::class.java.name)
                            transaction.addToBackStack(PersonaSelectionFragment::class.java.name)
                            transaction.setTransition(
                                androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN
                            )
                            // commitAllowingStateLoss lets the transaction run even after state is
                            // saved, at the cost that it may be lost if the activity is restored.
                            transaction.commitAllowingStateLoss()
                        }
                    } else if (personaID == PersonaID.TEEN_DRIVER) {
                        val cheerActionHandler = CheerActionHandler(24, progress, personaID)
                        val personaConfirmDialogFragment =
                            PersonaConfirmDialogFragment("", cheerActionHandler)
                        // Showing a dialog after state is saved would throw IllegalStateException,
                        // so the dialog is skipped in that case.
                        if (!progress.childFragmentManager.isStateSaved) {
                            val clz = PersonaConfirmDialogFragment::class.java
                            val existing = progress.childFragmentManager.findFragmentByTag(clz.name)
                            // The tag lookup stops repeated taps from stacking duplicate dialogs.
                            if (existing == null) {
                                personaConfirmDialogFragment.show(progress.childFragmentManager, PersonaConfirmDialogFragment::class.java.name)
                            }
                        }
                    } else {
                        // Personas other than the two above go to the prompt with a second
                        // argument of 0.
                        progress.showPersonaPrompt(personaID!!, 0)
                    }
                }
            }

            else -> owner.popBackStack()
        }
    }
}
