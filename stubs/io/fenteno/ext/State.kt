// Stand-in for the paywall SDK's billing call state (io.fenteno.ext.State): a Play Billing response code and its message.
package io.fenteno.ext

sealed class State {
    object Success : State()
    data class Error(val errorCode: Int, val message: String?) : State()
}
