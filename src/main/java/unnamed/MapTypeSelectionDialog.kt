/*
 * A bottom-sheet fragment that lets the user pick the map type from auto, street and satellite.
 * onCreateView binds the layout by hand and wires each option to do three things: store its value
 * through App.setMapType, refresh the highlighted icon from App.mapType, and post a ChangeMapType
 * event. The cancel text dismisses the sheet. The binding lives from onCreateView until
 * onDestroyView clears it, and createDialog builds the dialog itself with the map-type
 * bottom-sheet theme.
 */
package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.databinding.DialogMapSelectionBinding
import com.bellezo.app.eventbus.messages.ChangeMapType
import com.bellezo.app.eventbus.messages.DummyEvent
import org.greenrobot.eventbus.Subscribe
import com.google.android.gms.maps.GoogleMap

class MapTypeSelectionDialog(val listener: ActivityResultListener? = null) :
    BaseBottomSheetFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside that span.
     */
    private var binding: DialogMapSelectionBinding? = null

    companion object {
        @JvmStatic
        fun postChangeMapType() {
            // Posting is skipped unless EventBusHelper.isRegistered reports true for
            // ChangeMapType, so in that case a tap only stores the type and updates the icons.
            if (
                EventBusHelper.isRegistered(ChangeMapType::class.java)
            ) EventBusHelper.post(ChangeMapType())
        }

        @JvmStatic
        fun updateSelection(selection: DialogMapSelectionBinding) {
            // All three icons are cleared first, so at most one ends up selected, and an
            // App.mapType that matches none of the three leaves all of them unselected.
            val imgStreet = selection.imgStreet as ImageView
            imgStreet.isSelected = false
            val imgSatellite = selection.imgSatellite as ImageView
            imgSatellite.isSelected = false
            val imgAuto = selection.imgAuto as ImageView
            imgAuto.isSelected = false
            val mapType = App.mapType
            // Example: if App.mapType equals GoogleMap.MAP_TYPE_HYBRID, only imgSatellite ends up
            // selected.
            if (mapType == IntentExtras2.MAP_TYPE_AUTO) {
                imgAuto.isSelected = true
            } else if (mapType == GoogleMap.MAP_TYPE_HYBRID) {
                imgSatellite.isSelected = true
            } else if (mapType == GoogleMap.MAP_TYPE_NORMAL) {
                imgStreet.isSelected = true
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_map_selection, container, false)
        // missingId moves to each ID just before that ID is looked up, so when a lookup returns
        // null the fall-through below reports it; for example, if frmAuto and frmSatellite are
        // found but frmStreet is absent, missingId stays at R.id.frmStreet.
        var missingId = R.id.frmAuto
        val frmAuto = ViewLookup.findChildViewById(view, R.id.frmAuto) as FrameLayout?
        if (frmAuto != null) {
            missingId = R.id.frmSatellite
            val frmSatellite = ViewLookup.findChildViewById(view, R.id.frmSatellite) as FrameLayout?
            if (frmSatellite != null) {
                missingId = R.id.frmStreet
                val frmStreet = ViewLookup.findChildViewById(view, R.id.frmStreet) as FrameLayout?
                if (frmStreet != null) {
                    missingId = R.id.imgAuto
                    val imgAuto = ViewLookup.findChildViewById(view, R.id.imgAuto) as ImageView?
                    if (imgAuto != null) {
                        missingId = R.id.imgSatellite
                        val imgSatellite = ViewLookup.findChildViewById(view, R.id.imgSatellite) as ImageView?
                        if (imgSatellite != null) {
                            missingId = R.id.imgStreet
                            val imgStreet = ViewLookup.findChildViewById(view, R.id.imgStreet) as ImageView?
                            if (imgStreet != null) {
                                missingId = R.id.lnrMainView
                                // lnrMainView must be present, but it is not passed into the
                                // binding.
                                if (ViewLookup.findChildViewById(view, R.id.lnrMainView) as LinearLayout? != null) {
                                    missingId = R.id.txtCancel
                                    val txtCancel = ViewLookup.findChildViewById(view, R.id.txtCancel) as TextView?
                                    if (txtCancel != null) {
                                        // The inflated root is cast to LinearLayout, so a layout
                                        // with another root type throws ClassCastException here.
                                        val selection = DialogMapSelectionBinding(
                                            view as LinearLayout, frmAuto, frmSatellite, frmStreet,
                                            imgAuto, imgSatellite, imgStreet, txtCancel
                                        )
                                        this.binding = selection
                                        txtCancel.setOnClickListener { dismiss() }
                                        // Each option handler keeps the same order: store the
                                        // type, refresh the icons, then notify. The refresh reads
                                        // App.mapType, so it must come after the store.
                                        frmAuto.setOnClickListener {
                                            App.setMapType(IntentExtras2.MAP_TYPE_AUTO)
                                            updateSelection(selection)
                                            postChangeMapType()
                                        }
                                        frmStreet.setOnClickListener {
                                            App.setMapType(GoogleMap.MAP_TYPE_NORMAL)
                                            updateSelection(selection)
                                            postChangeMapType()
                                        }
                                        frmSatellite.setOnClickListener {
                                            App.setMapType(GoogleMap.MAP_TYPE_HYBRID)
                                            updateSelection(selection)
                                            postChangeMapType()
                                        }
                                        // Sets the initial highlight from whatever map type is
                                        // already stored, before any tap.
                                        updateSelection(selection)
                                        return this.binding?.root as LinearLayout?
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the remembered ID into
        // its resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe calls leave the animation unset when there is no dialog or window.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
    }

    override fun getThemeResId(): Int {
        return R.style.BottomSheetDialogThemeMapType
    }

    override fun createDialog(): Dialog {
        val onCreateDialog: Dialog =
            BottomSheetDialog(requireContext(), R.style.BottomSheetDialogThemeMapType)
        // Uses the same theme that getThemeResId returns, and attaches BottomSheetExpander(16) as
        // the listener run when the dialog is shown.
        onCreateDialog.setOnShowListener(BottomSheetExpander(16))
        return onCreateDialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is destroyed stops the fragment holding the old view
        // tree; the click lambdas captured selection directly, not this field.
        this.binding = null
    }

    @Subscribe
    fun onEvent(refreshBuddy: DummyEvent) {
    }
}
