/*
 * Shows a bottom sheet listing relationship or persona choices and sends the chosen one to a
 * listener. relationDataType and the app-wide persona id decide which rows are built in
 * onCreateView. The rows go into a MultiTypeAdapter, and the chosen model comes back through
 * selectRelationship. The dialog comes from onCreateDialog, and outside taps and back presses do
 * not close it. onViewCreated sets the window animation, and isParentPersona is a static check on
 * a persona id string.
 */
package com.bellezo.app.fragments.onboarding

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bellezo.app.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.RelationshipModel
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.helper.Constant.PersonaID
import com.bellezo.app.helper.Constant.RelationShipType

import unnamed.AppUtils
import unnamed.BaseBottomSheetFragment
import unnamed.BottomSheetExpander
import unnamed.CallbackDispatcher
import unnamed.RelationshipSelectionListener
import unnamed.MultiTypeAdapter
import unnamed.RelationShipClickListener

open class RelationShipBottom : BaseBottomSheetFragment {

    /**
     * Cleared at the start of each onCreateView, so recreating the view does not duplicate rows.
     */
    val relationshipList: ArrayList<RelationshipModel> = ArrayList()
    lateinit var adapter: MultiTypeAdapter
    /**
     * Stays null with the no-argument constructor; onCreateView then matches neither RELATION,
     * NO_NEED_TO_SHOW_PERSONA nor SON_DAUGHTER_CHILD and builds the two-row Driver / Non-driver
     * list.
     */
    @JvmField var relationDataType: RelationDataType? = null
    var relationshipModel: RelationshipModel? = null
    @JvmField var buddyData: GetBuddyData? = null
    /**
     * Must be set before selectRelationship runs, because that method dereferences it with !!.
     */
    var selectionListener: RelationshipSelectionListener ?= null
    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    lateinit var saveButton:TextView

    constructor()
    constructor(relationDataType: RelationDataType, buddyData: GetBuddyData?, relationshipModel: RelationshipModel, selectionListener:RelationshipSelectionListener) {
        this.relationDataType = relationDataType
        this.relationshipModel = relationshipModel
        this.buddyData = buddyData
        this.selectionListener = selectionListener
    }

    enum class RelationDataType {
        RELATION,
        SON_DAUGHTER_CHILD,
        DRIVER_NON_DRIVER,
        NO_NEED_TO_SHOW_PERSONA
    }

    /**
     * Stores the type in the model, closes the sheet and then notifies the listener, so the
     * listener runs after dismiss has been requested.
     */
    fun selectRelationship(type: String, relationshipModel: RelationshipModel) {
        relationshipModel.buddyPersonaId = type
        dismiss()
        selectionListener!!.onRelationshipSelected(relationshipModel)
    }

    /**
     * True only when the app runs in the US and the buddy's region is exactly "US"; a null buddy
     * or a null region gives false.
     */
    fun isUsBuddy():Boolean {
        if (App.isUsCountry()) {
            buddyData?.apply {
                buddyRegion?.let {
                    return (it.isNotEmpty() && it == "US")
                }
            }
            return false
        } else{
            return false
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view: View = inflater.inflate(R.layout.frag_relationship, container, false)
        val layout = view.findViewById(R.id.lnrMainView) as LinearLayout

        val textViewTitle: TextView = view.findViewById(R.id.txtTitle)
        buddyData?.let {
            // Capitalizes the name on the GetBuddyData object that was passed in, so the caller's
            // copy changes too.
            it.name = AppUtils.capitalize(it.name)
            // RELATION and NO_NEED_TO_SHOW_PERSONA use the first title string, and the other types
            // use the second title string.
            if (relationDataType == RelationDataType.RELATION || relationDataType == RelationDataType.NO_NEED_TO_SHOW_PERSONA) {
                textViewTitle.text = getString(R.string.str_is_user_type, AppUtils.getFirstWord(it.name))
            } else {
                textViewTitle.text = getString(R.string.str_is_user_type_a, AppUtils.getFirstWord(it.name))
            }
        }

        relationshipList.clear()

        // In this branch the rows set type, a relationship id, and the list depends on
        // App.personaId; a persona that matches none of the cases leaves the list empty.
        if (relationDataType == RelationDataType.RELATION || relationDataType == RelationDataType.NO_NEED_TO_SHOW_PERSONA) {
            when (App.personaId) {
                // These four parent or adult personas get four rows: Son / Daughter, Spouse /
                // Partner, Parent and Other.
                PersonaID.PARENT_OF_NEW_DRIVER, PersonaID.PARENT_OF_NON_DRIVER, PersonaID.PARENT_OF_NON_AND_NEW_DRIVER, PersonaID.ADULT_DRIVER -> {

                    val relationshipModel1 = RelationshipModel()
                    relationshipModel1.title = "Son / Daughter"
                    relationshipModel1.type = RelationShipType.SON_DAUGHTER_CHILD.id
                    relationshipList.add(relationshipModel1)

                    val relationshipModel2 = RelationshipModel()
                    relationshipModel2.title = "Spouse / Partner"
                    relationshipModel2.type = RelationShipType.SPOUSE_PARTNER.id
                    relationshipList.add(relationshipModel2)

                    val relationshipModel3 = RelationshipModel()
                    relationshipModel3.title = "Parent"
                    relationshipModel3.type = RelationShipType.MOM_DAD.id
                    relationshipList.add(relationshipModel3)

                    val relationshipModel4 = RelationshipModel()
                    relationshipModel4.title = "Other"
                    relationshipModel4.type = RelationShipType.UNKNOWN_OTHER.id
                    relationshipList.add(relationshipModel4)
                }

                PersonaID.TEEN_DRIVER -> {
                    val relationshipModel1 = RelationshipModel()
                    relationshipModel1.title = "Parent"
                    relationshipModel1.type = RelationShipType.MOM_DAD.id
                    relationshipList.add(relationshipModel1)

                    val relationshipModel2 = RelationshipModel()
                    relationshipModel2.title = "Other"
                    relationshipModel2.type = RelationShipType.UNKNOWN_OTHER.id
                    relationshipList.add(relationshipModel2)
                }

                PersonaID.NON_DRIVER  -> {

                    val relationshipModel1 = RelationshipModel()
                    relationshipModel1.title = "Spouse / Partner"
                    relationshipModel1.type = RelationShipType.SPOUSE_PARTNER.id
                    relationshipList.add(relationshipModel1)

                    val relationshipModel2 = RelationshipModel()
                    relationshipModel2.title = "Parent"
                    relationshipModel2.type = RelationShipType.MOM_DAD.id
                    relationshipList.add(relationshipModel2)

                    val relationshipModel3 = RelationshipModel()
                    relationshipModel3.title = "Other"
                    relationshipModel3.type = RelationShipType.UNKNOWN_OTHER.id
                    relationshipList.add(relationshipModel3)
                }
                else -> {}
            }
        } else {
            // These rows set personaType rather than type. SON_DAUGHTER_CHILD gives three rows,
            // and DRIVER_NON_DRIVER or a null type gives two rows.
            if (relationDataType == RelationDataType.SON_DAUGHTER_CHILD) {
                val relationshipModel1 = RelationshipModel()
                relationshipModel1.title = "Adult driver"
                relationshipModel1.personaType = PersonaID.ADULT_DRIVER.id
                relationshipList.add(relationshipModel1)

                val relationshipModel2 = RelationshipModel()
                relationshipModel2.title = "Teen driver"
                relationshipModel2.personaType = PersonaID.TEEN_DRIVER.id
                relationshipList.add(relationshipModel2)

                val relationshipModel3 = RelationshipModel()
                relationshipModel3.title = "Non-driver"
                relationshipModel3.personaType = PersonaID.NON_DRIVER.id
                relationshipList.add(relationshipModel3)
            } else {
                val relationshipModel1 = RelationshipModel()
                relationshipModel1.title = "Driver"
                relationshipModel1.personaType = PersonaID.ADULT_DRIVER.id
                relationshipList.add(relationshipModel1)

                val relationshipModel2 = RelationshipModel()
                relationshipModel2.title = "Non-driver"
                relationshipModel2.personaType = PersonaID.NON_DRIVER.id
                relationshipList.add(relationshipModel2)

            }
        }


        val cancelTv:TextView = view.findViewById(R.id.txtCancel)
        // Cancel and save use the same listener class and differ only by the integer passed in.
        cancelTv.setOnClickListener(RelationShipClickListener(this,0))

        saveButton = view.findViewById(R.id.txtSave)
        // Save starts disabled and unselected until the adapter callback changes it.
        saveButton.isEnabled = false
        saveButton.isSelected = false
        saveButton.setOnClickListener(RelationShipClickListener(this,1))

        // initializing our adapter class.
        adapter = MultiTypeAdapter(CallbackDispatcher(this, 19))

        // setting adapter to recycler view
        val recyclerview: RecyclerView = view.findViewById(R.id.recyclerView)
        recyclerview.adapter = adapter


        // Rows are added after the adapter is attached to the RecyclerView, so they show up in the
        // list at once.
        adapter.addItems(relationshipList)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both !! calls rely on onCreateDialog having made the dialog before the view was created;
        // the animation style is set on the window's attributes.
        val dialog = dialog!!
        val window = dialog.window!!
        window.attributes.apply {
            windowAnimations = R.style.DialogAnimation
        }
    }


    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        // The sheet cannot be closed by an outside tap or by back, so it stays until code such as
        // selectRelationship dismisses it.
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setOnShowListener(BottomSheetExpander(7))
        return bottomSheetDialog
    }
    companion object {
        @JvmStatic
        fun isParentPersona(persona: String) :Boolean{
            var personaID: PersonaID? = PersonaID.UNKNOWN_NOT_DEFINED
            if (persona.isNotEmpty() && AppUtils.isNumeric(persona)) {
                personaID = PersonaID.getEnumById(persona.toInt())
            }
            return personaID != null && (personaID == PersonaID.PARENT_OF_NEW_DRIVER ||
                    personaID == PersonaID.PARENT_OF_NON_DRIVER ||
                    personaID == PersonaID.PARENT_OF_NON_AND_NEW_DRIVER || personaID == PersonaID.ADULT_DRIVER)
        }

    }

}
