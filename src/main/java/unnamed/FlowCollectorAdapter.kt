/*
 * Adapts UpstreamFlow to FlowSource. Each collect starts a new upstream collection whose collector
 * shares a holder that begins as RoomHelper.NO_VALUE.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FlowCollectorAdapter(val flow: UpstreamFlow) : FlowSource {

    override suspend fun collect(collector: FlowSink) {
        val ref = Ref.ObjectRef<Any?>()
        ref.element = RoomHelper.NO_VALUE
        val upstreamCollector = kotlinx.coroutines.flow.c(this, ref, collector)
        flow.collect(upstreamCollector)
    }
}
