package unnamed

import com.dortelor.sdk.Dortelor
import com.dortelor.sdk.UserLinker
import com.dortelor.sdk.UserLinkerAsync
import com.dortelor.sdk.UserLinkerCallback

/**
 * The SDK user-linker callback moved out of CallbackDispatcher4 (its link()).
 */
class DortelorUserLinker(val target: Any?) : UserLinkerAsync {
    override fun link(linkId: String?, callback: UserLinkerCallback?) {
        Dortelor.S(target as UserLinker, linkId, callback)
    }
}
