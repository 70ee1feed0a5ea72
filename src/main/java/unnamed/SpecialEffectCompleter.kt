package unnamed

import androidx.fragment.app.b0

/**
 * Completes a fragment special effect; moved out of CallbackDispatcher4 (its c()).
 */
class SpecialEffectCompleter(val target: Any?) {
    fun c() {
        val owner = target as b0
        owner.a()
    }
}
