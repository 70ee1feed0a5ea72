/*
 * A channel send item holding a two-argument transform, an ack, an optional send channel and the
 * caller's coroutine context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class TransformSendItem<R>(transform: Function2<*, *, *>, val ack: kotlinx.coroutines.b<R>, val sendChannel: ResultBase?, callerContext: CoroutineContext) : ChannelSendItem() {

    val transformLambda: Function2<*, *, *> = transform
    val callerContext = callerContext
}
