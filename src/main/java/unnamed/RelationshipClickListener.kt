package unnamed

import com.bellezo.app.framework.RelationshipModel

/**
 * Told which relationship row of a MultiTypeAdapter was tapped.
 */
interface RelationshipClickListener {
    fun onRelationshipClicked(item: RelationshipModel, position: Int)
}
