package velretor.com.blellibrary.clever

/**
 * Each label equals its constant name, so a name() lookup and a label lookup give the same result.
 */
enum class FeatureExplorerDisplayType(var message: String) {
    NONE("NONE"),
    LIVE_LOCATION("LIVE_LOCATION"),
    DRIVES("DRIVES"),
    SPEEDING("SPEEDING"),
    HELP("HELP");

    companion object
}
