package unnamed

/**
 * Requests sent with the given settings, their responses read by the parser, in the given state.
 */
class RequestPipeline(
    @JvmField val settings: ClientSettings,
    @JvmField val parser: ResponseParser,
    @JvmField val state: PipelineState
)
