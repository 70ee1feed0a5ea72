@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Nothing runs yet: the returned continuation runs the block on receiver once it is resumed with
 * Unit, then reports to completion.
 */
public fun <T, R> (suspend R.() -> T).createCoroutine(
  receiver: R,
  completion: Continuation<T>
): Continuation<kotlin.Unit> =
  if (this is BaseContinuationImpl)
    /**
     * Compiled suspend lambdas extend BaseContinuationImpl and can build their own coroutine, so
     * no wrapper is needed.
     */
    create(receiver, completion)
  else {
    // The standard library wraps any other suspend function the same way, with or without a
    // context to carry.
    createCoroutineUnintercepted(receiver, completion)
  }

/**
 * Only a ContinuationImpl can supply an intercepted form; any other continuation comes back
 * unchanged.
 */
public fun <T> Continuation<T>.intercepted(): Continuation<T> =
  (this as? ContinuationImpl)?.intercepted() ?: this

// Invokes the block with the completion wrapped in a fresh continuation
public fun <T, R> (suspend R.() -> T).runSuspendBlock(
  receiver: R,
  completion: Continuation<T>
): Any? {
  return startCoroutineUninterceptedOrReturn(receiver, completion)
}
