package velretor.com.blellibrary.clever

/**
 * Time ranges with short labels, from seven days ("7D") up to one year ("1Y").
 */
enum class ResolutionEnum(var message: String) {
    SEVEN_DAY("7D"),
    ONE_MONTH("1M"),
    THREE_MONTH("3M"),
    SIX_MONTH("6M"),
    ONE_YEAR("1Y"),
}
