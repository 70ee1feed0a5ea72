/*
 * Kind 1 is a fold step. It compares one element of an emission's coroutine context with the same
 * key in the owning SafeCollector's collect context and adds to a running count. The auth branch
 * asks the Dortelor SDK to create a user when a code is present, with listeners for success and
 * failure, and otherwise only logs the customer number.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.bellezo.app.activities.application.App
import com.dortelor.sdk.Dortelor
import com.dortelor.sdk.usercreation.UserCreationOptions
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.flow.internal.SafeCollector

/**
 * Kind picks the behaviour: 1 folds coroutine context elements, and any
 * other value handles an auth code.
 */
class DispatchFunction(
    val owner: Any,
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            1 -> {
                // first is the running count. A mismatch sets it to Int.MIN_VALUE, and later
                // increments keep it far below any count built from matches.
                var countOrElement = first as Int
                val emissionElement = second as CoroutineContext.Element
                val key = emissionElement.key
                val collectElement = (owner as SafeCollector<*>).collectContext.get(key)

                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var emissionParentJob = emissionElement as Job?
                    // Climb through scoped jobs until the collector's job or another job is reached
                    while (emissionParentJob != null && emissionParentJob !== collectJob && emissionParentJob is ScopeCoroutine<*>) {
                        emissionParentJob = emissionParentJob.parent
                    }
                    // Reaching a job other than the collector's means the value was emitted from
                    // another coroutine, and check then throws IllegalStateException with this
                    // message.
                    check(emissionParentJob === collectJob, {"Flow invariant is violated:\n" + "\t\tEmission from another coroutine is detected.\n" + "\t\tChild of $emissionParentJob, expected child of $collectJob.\n" + "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" + "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"})
                    // The job adds to the count only when the collector has one.
                    if (collectJob != null) {
                        countOrElement++
                    }
                } else if (emissionElement !== collectElement) {
                    countOrElement = Int.MIN_VALUE
                } else {
                    countOrElement++
                }
                return countOrElement
            }

            else -> {
                val authCode = first as String?
                val customerNumber = second as String?
                if (authCode != null) {
                    AppLogger.log("getAuthCodeFromServer AuthCode received")
                    val userCreationOptions = UserCreationOptions.Builder(authCode).build()
                    Dortelor.getInstance(App.instance).createUser(userCreationOptions)
                        .addOnSuccessListener(SdkSuccessLogger(1))
                        .addOnFailureListener(ResetFailureListener(2))
                } else {
                    AppLogger.log("getAuthCodeFromServer AuthCode : " + customerNumber)
                }
                // This kind always returns null; the SDK outcome reaches only the listeners.
                return null
            }
        }
    }
}
