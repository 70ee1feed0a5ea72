package unnamed

/** Listener of a CSV export started from a screen; the screen is told when the export ends. */
class CsvExportCallback(@JvmField val hostFragment: Any?)
