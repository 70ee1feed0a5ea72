package unnamed

/**
 * Parses the responses of a RequestPipeline.
 */
interface ResponseParser
