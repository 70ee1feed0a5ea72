package velretor.com.blellibrary.clever

/**
 * Two kinds of WDS view: by resolution or as a list.
 */
enum class WDSTypeEnum(var message: String) {
    RESOLUTION("Resolution"),
    LIST("List"),
}
