/*
 * Runnable that refreshes the owner's safety UI; every mode does the same.
 */
package unnamed

class OwnerCallRunnable(val owner: SafetyFragment, val mode : Int): Runnable {
    override fun run() {
        when(mode){
            0 -> owner.updateSafetyUi()
            else -> owner.updateSafetyUi()
        }
    }
}
