package unnamed

/**
 * What a [SwitchableHandler] may be built from (written from its one constructor, which does not
 * read it).
 */
interface HandlerSource
