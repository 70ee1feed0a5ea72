package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bellezo.app.activities.onboarding.ActFeatureExplanation
import com.bellezo.app.launch.DisplayUnits
import com.bellezo.stub.server.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 14: the feature pages that CleverTap delivers as a display unit (type 107) are what the explorer shows once "Let's go" has run. */
@RunWith(RobolectricTestRunner::class)
class FeatureLoadingFragmentTest {
    private fun withText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { withText(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun deliveredFeaturePagesAreShown() {
        Backend().use { backend ->
            val act = Robolectric.buildActivity(ActFeatureExplanation::class.java).setup().get()
            DisplayUnits.deliver("unit-107", mapOf(
                "native_display_type" to "107",
                "feature_explorer_data" to """{"featureDetailList":[{"title":"Crash detection","desc":"Help comes to you","icon":"${backend.server.baseUrl()}/files/profile/1"}]}"""
            ))
            withText(act.window.decorView, "Let's go")!!.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            val explorer = act.supportFragmentManager.findFragmentByTag(FeatureExplorerFragment::class.java.name) as FeatureExplorerFragment
            assertEquals("unit-107", explorer.featureList.unitID)
            assertNotNull(withText(act.window.decorView, "Crash detection"))
        }
    }
}
