package unnamed

/**
 * The client settings a RequestPipeline sends its requests with.
 */
interface ClientSettings
