package unnamed

/** The place step of another flow (PlaceFlowActions' default kind): once the place is taken, its host goes on. */
class PlaceFlowDelegate(@JvmField val host: Host) {
    interface Host {
        fun onContinue()
    }
}
