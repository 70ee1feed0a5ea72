package unnamed

/**
 * The owner of requests that RequestPipelineHolder keeps beside their pipeline.
 */
interface RequestOwner
