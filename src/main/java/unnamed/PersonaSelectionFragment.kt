package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.activities.onboarding.ActOnBoardingPersona
import com.bellezo.app.framework.PersonaModel
import com.bellezo.app.helper.Constant.PersonaID
import velretor.com.blellibrary.clever.CleverTapConstant

/**
 * Persona page of ActOnBoardingPersona: the user picks who they are. Opened with a
 * "personaType" argument (NOT_PARENT) it lists the personas of someone who is not a parent.
 * The picked row is kept as the tag of Done.
 */
class PersonaSelectionFragment : BaseFragment() {
    var binding: FamilySafetyBinding? = null
    var adapter: MultiTypeAdapter? = null
    val personas = ArrayList<PersonaModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.frag_family_safety, container, false)
        binding = FamilySafetyBinding(
            rootView as LinearLayout,
            ViewLookup.findChildView<ImageView>(rootView, R.id.imgBack),
            ViewLookup.findChildView<RecyclerView>(rootView, R.id.rcvFamilySafety),
            ViewLookup.findChildView<TextView>(rootView, R.id.txtDone),
            ViewLookup.findChildView<TextView>(rootView, R.id.txtSetupDesc),
            0
        )
        CleverTapTracker.getInstance()?.trackEvent(
            CleverTapConstant.CleverTapModule.ONBOARDING,
            HashMap<String, Any>(),
            CleverTapConstant.OnBoardingModule.OnBoardingEvents.ENTERED_IN_PERSONA_SCREEN
        )
        binding?.txtSetupDesc?.text = "Tell us who you are."
        binding?.txtDone?.setOnClickListener(PersonaClickListener(this, 0))
        binding?.imgBack?.setOnClickListener(PersonaClickListener(this, 1))
        val personaTypes = if (arguments?.getInt("personaType", 0) == PersonaID.NOT_PARENT.id) {
            arrayOf(PersonaID.ADULT_DRIVER to "Adult driver", PersonaID.TEEN_DRIVER to "Teen driver", PersonaID.NON_DRIVER to "Non-driver")
        } else {
            arrayOf(
                PersonaID.PARENT_OF_NEW_DRIVER to "Parent of new driver(s)",
                PersonaID.PARENT_OF_NON_DRIVER to "Parent of non-driver(s)",
                PersonaID.PARENT_OF_NON_AND_NEW_DRIVER to "Parent of new and non-driver(s)",
                PersonaID.NOT_PARENT to "Not a parent"
            )
        }
        personas.clear()
        for ((persona, title) in personaTypes) {
            personas.add(PersonaModel().apply {
                this.title = title
                this.type = persona.id
            })
        }
        val personaAdapter = MultiTypeAdapter(DispatchHolder(this, 2))
        adapter = personaAdapter
        binding?.rcvFamilySafety?.adapter = personaAdapter
        personaAdapter.items = personas
        personaAdapter.notifyDataSetChanged()
        return rootView
    }

    /**
     * Asks the last question of the persona and submits it with the answer; courseState is the
     * teen's course state (0 for none).
     */
    fun showPersonaPrompt(personaID: PersonaID, courseState: Int) {
        val builder = MaterialDialog.Builder(requireActivity())
        when (personaID) {
            // A teen is asked whether they drive supervised (learner's permit): yes 1, no 0.
            PersonaID.TEEN_DRIVER -> {
                builder.content("Are you driving with a learner's permit?").positiveText("Yes").negativeText("No")
                    .onPositive { dialog, action -> PersonaDialogCallback(this, personaID, courseState, 1).onButtonClicked(dialog, action) }
                    .onNegative { dialog, action -> PersonaDialogCallback(this, personaID, courseState, 0).onButtonClicked(dialog, action) }
            }
            // A parent of a new driver is asked the same of their teen: yes 3, no 2.
            PersonaID.PARENT_OF_NEW_DRIVER, PersonaID.PARENT_OF_NON_AND_NEW_DRIVER -> {
                builder.content("Is your teen driving with a learner's permit?").positiveText("Yes").negativeText("No")
                    .onPositive { dialog, action -> PersonaDialogCallback(this, personaID, courseState, 3).onButtonClicked(dialog, action) }
                    .onNegative { dialog, action -> PersonaDialogCallback(this, personaID, courseState, 2).onButtonClicked(dialog, action) }
            }
            else -> {
                builder.content("Continue with this choice?").positiveText("Continue").negativeText("Cancel")
                    .onPositive { dialog, action -> PersonaDialogCallback(this, personaID, courseState, 4).onButtonClicked(dialog, action) }
            }
        }
        builder.show()
    }

    /**
     * The persona is saved: the user goes on to choose whom they protect.
     */
    fun onPersonaSaved() {
        val persona = (binding?.txtDone?.tag as PersonaModel?) ?: return
        ActOnBoardingPersona.showPersonaFragment(requireActivity() as ActOnBoardingPersona, PersonaID.getEnumById(persona.type))
    }
}
