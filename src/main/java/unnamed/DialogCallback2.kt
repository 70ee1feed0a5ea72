package unnamed

import com.bellezo.app.framework.RelationshipModel

/**
 * Told the relationship or persona picked in RelationShipBottom.
 */
interface DialogCallback2 {
    fun onRelationshipSelected(model: RelationshipModel)
}
