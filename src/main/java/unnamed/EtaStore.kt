package unnamed

import com.bellezo.app.framework.etadistancetime.ETADistanceTimeClass

/** A buddy's ETA answer, kept in the buddy's stored location state (BuddyRepository). */
object EtaStore {
    @JvmStatic
    fun saveEta(buddyId: String, eta: ETADistanceTimeClass) {
        synchronized(BuddyRepository.LOCK) {
            val state = BuddyRepository.getBuddyLocationState(buddyId)
            state.etaTime = eta.etaTime
            state.etaDistance = eta.etaDistance
            BuddyRepository.save(state, true)
        }
    }

    /** When the ETA was fetched (0 lets the next tap fetch it again at once). */
    @JvmStatic
    fun saveRequestTime(time: Long, buddyId: String) {
        synchronized(BuddyRepository.LOCK) {
            val state = BuddyRepository.getBuddyLocationState(buddyId)
            state.etaGetTime = time
            BuddyRepository.save(state, true)
        }
    }

    /** The buddy's ETA request is no longer in flight (its isEtaGet mark is cleared). */
    @JvmStatic
    fun removePending(buddyId: String) {
        synchronized(BuddyRepository.LOCK) {
            val state = BuddyRepository.getBuddyLocationState(buddyId)
            state.isEtaGet = false
            BuddyRepository.save(state, true)
        }
    }
}
