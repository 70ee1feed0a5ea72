/*
 * Handles a click on one map-type option: stores a value under the "MAP_TYPE" preference key,
 * refreshes the selection shown in the bound view, notifies the owner's listener if one is set,
 * posts the change and closes the dialog.
 */
package unnamed

import android.view.View

class MapTypeClickListener(
    val owner: MapTypeSelectionDialog,
    val setupView: com.bellezo.app.databinding.DialogMapSelectionBinding,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Kind 0 stores IntentExtras2.DEFAULT_MAP_TYPE, kind 1 stores 1 and any other kind stores
        // 4; every later step is the same in each branch.
        when(kind) {
            0 -> {
                PrefsHelper.saveValue(IntentExtras2.DEFAULT_MAP_TYPE, "MAP_TYPE")
                MapTypeSelectionDialog.updateSelection(setupView)
                owner.listener?.onMapTypeChanged()
                MapTypeSelectionDialog.postChangeMapType()
                owner.closeDialog()
            }
            1 -> {
                PrefsHelper.saveValue(1, "MAP_TYPE")
                MapTypeSelectionDialog.updateSelection(setupView)
                owner.listener?.onMapTypeChanged()
                MapTypeSelectionDialog.postChangeMapType()
                owner.closeDialog()
            }
            else -> {
                PrefsHelper.saveValue(4, "MAP_TYPE")
                MapTypeSelectionDialog.updateSelection(setupView)
                owner.listener?.onMapTypeChanged()
                MapTypeSelectionDialog.postChangeMapType()
                owner.closeDialog()
            }
        }
    }
}
