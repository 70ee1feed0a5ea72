/*
 * A PushTemplate whose validity check and item list depend on templateType. The validator
 * constructor fixes the type at 0 and keeps the validator. getItems picks payload entries by type:
 * 0 the background, 1 feedback and actions, 2 a big image, and any other type the five-item deep
 * link and image lists. Each entry uses !!, so a missing key throws.
 */
package unnamed

class ThemedPushTemplate : PushTemplate {

    val templateType: Int
    var validator: RendererBase? = null

    constructor(templateType: Int, payload: HashMap<String, Any?>) : super(payload) {
        this.templateType = templateType
    }

    /**
     * The validator's payload is cast unchecked to a HashMap.
     */
    constructor(validator: PushTemplateValidator) : super(validator.payload as HashMap<String, Any?>) {
        templateType = 0
        this.validator = validator
    }

    override fun isValid(): Boolean {
        when (templateType) {
            // Type 0 uses the non-short-circuit and, so checkCommonFields runs even when
            // validation fails.
            0 -> return (validator as PushTemplateValidator).validate() and checkCommonFields()
            1 -> return (validator as PushTemplateValidator).validate() && (this.checkCommonFields())
            2 -> return (validator as PushTemplateValidator).validate() && (this.checkCommonFields())
        }
        return (validator as PushTemplateValidator).validate() && (this.checkCommonFields())
    }

    override fun getItems(): List<Any>? {
        when (templateType) {
            0 -> return listOf<Any>(payload!!["PT_BG"]!!)
            1 ->
                return listOf<Any>(payload!!["PT_INPUT_FEEDBACK"]!!,
                        payload!!["PT_ACTIONS"]!!)
            2 -> return listOf<Any>(payload!!["PT_BIG_IMG"]!!)
        }
        return listOf<Any>(payload!!["PT_FIVE_DEEPLINK_LIST"]!!,
                payload!!["PT_FIVE_IMAGE_LIST"]!!)
    }
}
