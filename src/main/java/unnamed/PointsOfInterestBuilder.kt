package unnamed

/**
 * Builder of the points-of-interest message read by ProtoAdapter (library internal), moved out of
 * DispatchHolder (kind 27).
 */
class PointsOfInterestBuilder {

	@JvmField
	var target: Any? = null
	@JvmField
	val type: Int

	constructor(type: Int) {
		this.type = type
	}

	fun build(): PointsOfInterestMessage {
		// Target must hold the points_of_interest list before a message can be built.
		if (target as List<*>? == null) {
			throw IllegalStateException("Required field 'points_of_interest' is missing")
		}
		return PointsOfInterestMessage(this)
	}
}
