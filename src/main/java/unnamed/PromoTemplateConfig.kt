/*
 * Decides whether a push template's map data meets the variant's rules. Variants 0 to 2 need both
 * the condition and hasRequiredFields. Any other variant needs the condition plus at least one
 * valid entry in templateList.
 */
package unnamed

import java.util.HashMap

class PromoTemplateConfig(@JvmField val variant: Int, map: HashMap<String, Any?>) :
    PushTemplate(map) {

    /**
     * Must be set before isConditionMet runs, because the !! there throws NullPointerException
     * when it is null.
     */
    @JvmField
    var condition: ThemedPushTemplate? = null

    override fun isConditionMet(): Boolean {
        return when (variant) {
            0, 1, 2 -> condition!!.isConditionMet() && hasRequiredFields()
            else -> condition!!.isConditionMet() && templateList.any { it.isValid() }
        }
    }

    /**
     * The keys are looked up from map on every access, and a missing key throws through !!. For
     * example, variant 1 reads six keys, and variant 3 reads PT_TIMER_THRESHOLD and PT_TIMER_END.
     */
    override val templateList: List<ValidationPredicates>
        get() = when (variant) {
            0 -> listOf(
                map["PT_DEEPLINK_LIST"]!! as ValidationPredicates,
                map["PT_IMAGE_LIST"]!! as ValidationPredicates
            )
            1 -> listOf(
                map["PT_THREE_DEEPLINK_LIST"]!! as ValidationPredicates,
                map["PT_BIG_TEXT_LIST"]!! as ValidationPredicates,
                map["PT_SMALL_TEXT_LIST"]!! as ValidationPredicates,
                map["PT_PRODUCT_DISPLAY_ACTION"]!! as ValidationPredicates,
                map["PT_PRODUCT_DISPLAY_ACTION_CLR"]!! as ValidationPredicates,
                map["PT_PRODUCT_THREE_IMAGE_LIST"]!! as ValidationPredicates
            )
            2 -> listOf(
                map["PT_DEEPLINK_LIST"]!! as ValidationPredicates,
                map["PT_RATING_DEFAULT_DL"]!! as ValidationPredicates
            )
            else -> listOf(
                map["PT_TIMER_THRESHOLD"]!! as ValidationPredicates,
                map["PT_TIMER_END"]!! as ValidationPredicates
            )
        }
}
