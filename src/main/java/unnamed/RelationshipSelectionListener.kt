package unnamed

import com.bellezo.app.framework.RelationshipModel

/**
 * Told the relationship or persona picked in RelationShipBottom.
 */
interface RelationshipSelectionListener {
    fun onRelationshipSelected(model: RelationshipModel)
}
