/*
 * Constraint controller whose b() matches work specs that require a NOT_ROAMING network type, and
 * whose c() returns true when either value.a or value.d is false.
 */
package unnamed

import androidx.work.NetworkType
import androidx.work.impl.constraints.controllers.a

class NetworkNotRoamingController(tracker: lf3) : a<jf3>(tracker) {

    override fun a(): Int {
        return 7
    }

    public override fun b(workSpec: wm5): Boolean {
        return workSpec.j.a == NetworkType.NOT_ROAMING
    }

    public override fun c(value: jf3): Boolean {
        // Returns true unless both value.a and value.d are true.
        return !value.a || !value.d
    }

    companion object {
        private val TAG: String = n84.tagWithPrefix("NetworkNotRoamingCtrlr")
    }
}
