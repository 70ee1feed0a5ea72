package unnamed

import com.bellezo.app.helper.Constant.OnBoardingProgress

/**
 * Case numbers of the onboarding-resume switch (ScreenClickListener kind 8) by progress ordinal:
 * 1 persona, 2 connections, 3 feature explorer, 4 join another plan, 5 paywall, 6 permissions;
 * NONE maps to 0, the dashboard.
 */
object EnumSwitchMap {
    @JvmField
    val mapping = IntArray(OnBoardingProgress.values().size)

    init {
        mapping[OnBoardingProgress.ADD_PERSONA.ordinal] = 1
        mapping[OnBoardingProgress.ADD_CONNECTION.ordinal] = 2
        mapping[OnBoardingProgress.FEATURE_EXPLANATION.ordinal] = 3
        mapping[OnBoardingProgress.JOIN_ANOTHER_PLAN.ordinal] = 4
        mapping[OnBoardingProgress.MEMBERSHIP_PAYWALL.ordinal] = 5
        mapping[OnBoardingProgress.PERMISSION.ordinal] = 6
    }
}
