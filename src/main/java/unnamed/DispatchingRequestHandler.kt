package unnamed

/**
 * The request handler role moved out of DashboardConsumer: hands requests on to its dispatcher.
 */
class DispatchingRequestHandler : RequestHandler {

    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun openHandle(key: RequestKey): RequestHandle? {
        return null
    }

    override fun deliver(key: RequestKey, payload: RequestPayload, headers: Map<*, *>, time: Long) {
        (target as RequestDispatcher).dispatch(key, payload, headers, time)
    }

    /**
     * Never claims a key, so openHandle is not expected to be reached for this role.
     */
    override fun accepts(key: RequestKey): Boolean {
        return false
    }
}
