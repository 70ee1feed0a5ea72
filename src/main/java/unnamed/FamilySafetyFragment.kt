/*
 * Presents an onboarding screen that lists who the user wants to protect. onCreateView builds the
 * screen only once and caches the binding, so later calls return the same root view. The
 * "personaType" argument decides both the description text and which persona rows appear. One row
 * is preselected in each case, and hasSelectedPersona then decides whether the Done button starts
 * enabled. The persona list is handed to a MultiTypeAdapter and refreshed with
 * notifyDataSetChanged.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bellezo.app.R
import com.bellezo.app.framework.PersonaModel
import com.bellezo.app.helper.Constant

import velretor.com.blellibrary.clever.CleverTapConstant

class FamilySafetyFragment : BaseFragment() {
    var binding: FamilySafetyBinding? = null
    var adapter: MultiTypeAdapter? = null
    /**
     * Null when the fragment has no arguments or when getEnumById returns null for the stored id.
     */
    var persona: Constant.PersonaID? = null
    /**
     * Filled by onCreateView and set as the adapter's items; hasSelectedPersona reads it.
     */
    val personas = ArrayList<PersonaModel>()

    /**
     * Returns true as soon as any entry is selected; an empty list returns false through the early
     * check.
     */
    fun hasSelectedPersona(): Boolean {
        if (personas.isEmpty()) {
            return false
        }
        for (personaModel in personas) {
            if (personaModel.isSelected) {
                return true
            }
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view tree is built only once; if binding already exists, the saved root is returned
        // as it is, keeping the row selections instead of rebuilding the list.
        if (binding == null) {
            val rootView = inflater.inflate(R.layout.frag_family_safety, container, false)
            val imgBack = ViewLookup.findChildView<ImageView>(rootView, R.id.imgBack)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.imgBack)}")
            ViewLookup.findChildView<ImageView>(rootView, R.id.imgFeature)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.imgFeature)}")
            val rcvFamilySafety = ViewLookup.findChildView<RecyclerView>(rootView, R.id.rcvFamilySafety)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.rcvFamilySafety)}")
            val txtDone = ViewLookup.findChildView<TextView>(rootView, R.id.txtDone)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.txtDone)}")
            val txtSetupDesc = ViewLookup.findChildView<TextView>(rootView, R.id.txtSetupDesc)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.txtSetupDesc)}")
            ViewLookup.findChildView<TextView>(rootView, R.id.txtTitle)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.txtTitle)}")
            binding = FamilySafetyBinding(rootView as LinearLayout, imgBack, rcvFamilySafety, txtDone, txtSetupDesc, 0)
            // A missing "personaType" argument reads as 0, which is then mapped like any other id.
            persona = arguments?.getInt("personaType", 0)?.let { Constant.PersonaID.getEnumById(it) }
            // Only the parent-of-non-and-new-driver persona gets the "connects and protects" text;
            // a null persona or any other persona gets the shorter one.
            if (persona == null || persona!!.id != Constant.PersonaID.PARENT_OF_NON_AND_NEW_DRIVER.id ) {
                binding?.txtSetupDesc?.text = "OtoZen protects all family members on the go."
            } else {
                binding?.txtSetupDesc?.text = "OtoZen connects and protects all family members on the go."
            }
            // Logs the screen-entry analytics event, with an empty property map, each time the
            // view is first built.
            CleverTapTracker.getInstance()?.trackEvent(
                CleverTapConstant.CleverTapModule.ONBOARDING,
                HashMap<String, Any>(),
                CleverTapConstant.OnBoardingModule.OnBoardingEvents.ENTERED_IN_FAMILY_PROTECTION_SCREEN
            )
            binding?.txtDone?.setOnClickListener(
                FamilyClickListener(this, 0)
            )
            binding?.imgBack?.setOnClickListener(
                FamilyClickListener(this, 1)
            )
            val familySafetyModule = DispatchHolder(this, 2)
            val familyAdapter = MultiTypeAdapter(familySafetyModule)
            adapter = familyAdapter
            binding?.rcvFamilySafety?.adapter = familyAdapter
            // Cleared first so the list holds only the rows added below.
            personas.clear()
            // Example: the parent-of-non-and-new-driver persona gives five rows with "Teen
            // driver(s)" selected. A null persona or any other persona gives three rows with
            // "Spouse / Partner" selected.
            if (persona != null && persona!!.id == Constant.PersonaID.PARENT_OF_NON_AND_NEW_DRIVER.id) {
                val teenDriver = PersonaModel().apply {
                    this.title = "Teen driver(s)"
                    this.type = Constant.ProtectID.TEEN_DRIVER.id
                    this.isSelected = true
                }
                personas.add(teenDriver)

                val children = PersonaModel().apply {
                    this.title = "Children"
                    this.type = Constant.ProtectID.CHILDREN_BELOW_DRIVING_AGE.id
                }
                personas.add(children)

                val spouse = PersonaModel().apply {
                    this.title = "Spouse / Partner"
                    this.type = Constant.ProtectID.PARTNER_SPOUSE.id
                }
                personas.add(spouse)

                val familyFriends = PersonaModel().apply {
                    this.title = "Extended family & friends"
                    this.type = Constant.ProtectID.EXTENDED_FAMILY_FRIENDS.id
                }
                personas.add(familyFriends)

                val justMe = PersonaModel().apply {
                    this.title = "Just me"
                    this.type = Constant.ProtectID.JUST_MY_SELF.id
                }
                personas.add(justMe)
            } else {
                val spouse = PersonaModel().apply {
                    this.title = "Spouse / Partner"
                    this.type = Constant.ProtectID.PARTNER_SPOUSE.id
                    this.isSelected = true
                }
                personas.add(spouse)

                val familyFriends = PersonaModel().apply {
                    this.title = "Extended family & friends"
                    this.type = Constant.ProtectID.EXTENDED_FAMILY_FRIENDS.id
                }
                personas.add(familyFriends)

                val justMe = PersonaModel().apply {
                    this.title = "Just me"
                    this.type = Constant.ProtectID.JUST_MY_SELF.id
                }
                personas.add(justMe)
            }
            // Set after all rows are added; notifyDataSetChanged redraws the whole list because no
            // item ranges are tracked.
            adapter?.let {
                it.items = personas
                it.notifyDataSetChanged()
            }
            // Both branches preselect one row, so Done starts out enabled and selected here.
            binding?.txtDone?.isEnabled = hasSelectedPersona()
            binding?.txtDone?.isSelected = hasSelectedPersona()
        }
        return binding?.root
    }
}
