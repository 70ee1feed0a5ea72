package unnamed

/**
 * The state of a RequestPipeline, new with every pipeline.
 */
class PipelineState
