package unnamed

/** Values of a buddy's stored ETA. */
object EtaConstants {
    /** ETA time and distance of a buddy within half a kilometre, when the server sent none. */
    const val NEARBY_VALUE = "Nearby"
}
