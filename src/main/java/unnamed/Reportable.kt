package unnamed

/**
 * Something whose data can be reported; the implementing classes say how they expose it.
 */
interface Reportable
