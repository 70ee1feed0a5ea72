package unnamed

import com.bellezo.app.framework.SpotlightModel

/**
 * Written from its caller (MultiTargetHandler kind 29): the last step of the family walk-through,
 * the user's own marker. When that step ends, the map fragment is told the walk-through finished.
 */
class FamilyLocationSpotlightCallback(private val fragment: BuddiesMapFragment) : SpotlightCallback {
    override fun onSpotlightShown(spotlightModel: SpotlightModel) {
        fragment.onSpotlightFinished()
    }
}
