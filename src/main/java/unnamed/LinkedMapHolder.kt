package unnamed

/**
 * The insertion-ordered map ResponseUriCache of type 25 keeps its response URIs in.
 */
class LinkedMapHolder : LinkedHashMap<Any?, Any?>()
