package com.bellezo.app.activities.onboarding.paymentflow

import android.os.Looper
import com.bellezo.app.activities.membership.ActFentenoNew
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PrefsHelper

/** Job 15: the onboarding paywall step saves its progress and shows the membership paywall. */
@RunWith(RobolectricTestRunner::class)
class PaymentFlowTest {
    @Test
    fun paywallStepShowsMembershipPaywall() {
        val act = Robolectric.buildActivity(ActPaymentFeatureSetupOnboarding::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val paywall = shadowOf(act).nextStartedActivity
        assertEquals(ActFentenoNew::class.java.name, paywall?.component?.className)
        assertTrue(paywall!!.hasExtra("memberShipClass"))
        assertEquals("membership_paywall", PrefsHelper.getString("ONBOARDING_PROGRESS", ""))
    }
}
