package velretor.com.blellibrary.clever

/**
 * Trigger sources; NONE is the entry for when no external trigger applies.
 */
enum class CtExternalTriggerSource(var message: String) {
    NONE("None"),
    /**
     * These labels use underscores, unlike the space-separated labels in the other enums.
     */
    ONBOARDING_FINISHED("Onboarding_Finished"),
    BUDDY_LIVE_SCREEN("Buddy_Live_Screen"),
    CUSTOM_TRIAL_END_NORMAL_USER("Custom_Trial_End_Normal_User"),

    CUSTOM_TRIAL_END_ACEABLE_USER("Custom_Trial_End_Aceable_User");

    companion object {
    }
}
