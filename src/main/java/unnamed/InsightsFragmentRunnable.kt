/*
 * Runs one of three steps on InsightsMainFragment, chosen by handler. Step 0 marks a refresh as
 * owed and fetches buddies, step 1 replaces the child fragment in fragment_container according to
 * pendingTripId, and any other value finishes loading and, on the first load, picks a default
 * pendingTripId from the user's persona and buddies. pendingTripId is the shared selector: "-2"
 * means the family view, an empty string the personal view, and any other value a buddy id.
 * refreshPending and firstLoad carry state between runs, so step 0 is expected to run before the
 * finishing step.
 */
package unnamed

import android.view.View
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.fragments.insights.FragInsightsFamily
import com.bellezo.app.fragments.insights.FragInsightsBuddy
import com.bellezo.app.fragments.insights.FragInsightsMe
import com.bellezo.app.fragments.insights.InsightsMainFragment
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.helper.Constant

class InsightsFragmentRunnable(
    private val fragment: InsightsMainFragment,
    private val handler: Int
) : Runnable {

    override fun run() {
        when (handler) {
            0 -> {
                // When no pendingTripId is set, the refresh is scheduled now; otherwise the
                // finishing step schedules it after the buddies arrive.
                fragment.refreshPending = true
                if (fragment.pendingTripId.isEmpty()) {
                    fragment.scheduleRefresh()
                }
                fragment.fetchBuddies()
            }
            // This step runs only while the fragment is added, because it works through the child
            // fragment manager.
            1 -> if (fragment.isAdded) {
                var fragment2: BaseFragment? = null
                val fm = fragment.getChildFragmentManager()
                val ft = fm.beginTransaction()

                // For "-2", the family view gets the adapter's current buddy list and the adapter
                // selection becomes "-1".
                if (fragment.pendingTripId == "-2") {
                    fragment.binding?.subtitleText?.isSelected = true
                    val adapter = fragment.buddyAdapter
                    val aList = adapter?.buddies as ArrayList<GetBuddyData>?
                    fragment.pushNavigation?.clone()
                    val family = FragInsightsFamily()
                    family.buddyList = aList
                    fragment.pushNavigation = PushNavigationClass()
                    fragment2 = family
                    fragment.buddyAdapter?.setSelectedBuddyId("-1")
                } else if (fragment.pendingTripId.isEmpty()) {
                    // The personal view takes a clone of the current pushNavigation before the
                    // field is reset to a fresh PushNavigationClass.
                    val src = fragment.pushNavigation?.clone()
                    val copy = FragInsightsMe()
                    copy.pushNavigation = src
                    fragment.pushNavigation = PushNavigationClass()
                    fragment2 = copy
                    fragment.buddyAdapter?.setSelectedBuddyId(fragment.pendingTripId)
                } else {
                    val buddy = GetBuddyData().apply {
                        this.userBuddyId = fragment.pendingTripId
                    }
                    // The lookup goes through GetBuddyData equality on a probe holding only
                    // userBuddyId; when no buddy matches, fragment2 stays null and the container
                    // keeps its current child.
                    val index = fragment.buddyList.indexOf(buddy)
                    if (index != -1) {
                        fragment.buddyAdapter?.setSelectedBuddyId(fragment.pendingTripId)
                        val insightsFragBuddy = fragment.buddyList[index]
                        fragment.pushNavigation?.clone()
                        insightsFragBuddy as GetBuddyData
                        val copy = FragInsightsBuddy()
                        copy.buddyData = insightsFragBuddy
                        fragment.pushNavigation = PushNavigationClass()
                        fragment2 = copy
                    }
                }
                // Removal and insertion are separate commits; commitAllowingStateLoss lets both
                // run even after the host has saved its state, and the change is then lost if that
                // state is restored.
                if (fragment2 != null) {
                    val currentFragment =
                        fm.findFragmentById(R.id.fragment_container)
                    if (currentFragment != null) {
                        ft.remove(currentFragment)
                        ft.commitAllowingStateLoss()
                    }
                    val ft2 = fm.beginTransaction()
                    ft2.add(
                        R.id.fragment_container,
                        fragment2,
                        null as String?
                    )
                    ft2.commitAllowingStateLoss()
                }
            }
            else -> {
                // This step runs once the buddies are in: the loading animation hides, and a
                // refresh that step 0 held back for a non-empty pendingTripId is scheduled once by
                // clearing refreshPending.
                fragment.binding?.animationView?.visibility = View.GONE
                if (fragment.pendingTripId.isNotEmpty() && fragment.refreshPending) {
                    fragment.refreshPending = false
                    fragment.scheduleRefresh()
                }
                // firstLoad makes the persona-based default selection happen only on the first
                // pass.
                if (fragment.firstLoad) {
                    fragment.firstLoad = false
                    fragment.binding?.run {
                        // Safely obtain the nullable value of the persona id
                        val personaId = if (App.appInstance != null) App.getPersonaID() else null
                        val getPersonaId = listOf(
                            Constant.PersonaID.PARENT_OF_NON_AND_NEW_DRIVER,
                            Constant.PersonaID.PARENT_OF_NEW_DRIVER,
                            Constant.PersonaID.PARENT_OF_NON_DRIVER,
                            Constant.PersonaID.ADULT_DRIVER,
                            Constant.PersonaID.NON_DRIVER
                        ).contains(personaId)

                        if (getPersonaId) {
                            var buddy: GetBuddyData? = null
                            // The first buddy with the TEEN_DRIVER persona wins; persona ids are
                            // compared as strings.
                            for (b in fragment.buddyList) {
                                if (b.buddyPersonaId == Constant.PersonaID.TEEN_DRIVER.id.toString()) {
                                    buddy = b
                                    break
                                }
                            }
                            if (buddy != null) {
                                fragment.pendingTripId = buddy.userBuddyId
                            } else {
                                // Example: an ADULT_DRIVER user with an adult driver buddy but no
                                // teen gets "-2" and a selected subtitle; with neither kind of
                                // buddy the id becomes empty.
                                val has160x =
                                    fragment.buddyList.any {
                                        it.buddyPersonaId in listOf(
                                            Constant.PersonaID.PARENT_OF_NON_AND_NEW_DRIVER.id.toString(),
                                            Constant.PersonaID.PARENT_OF_NEW_DRIVER.id.toString(),
                                            Constant.PersonaID.PARENT_OF_NON_DRIVER.id.toString(),
                                            Constant.PersonaID.ADULT_DRIVER.id.toString()
                                        )
                                    }
                                subtitleText.isSelected = has160x
                                fragment.pendingTripId = if (has160x) "-2" else ""
                            }
                        } else {
                            subtitleText.isSelected = false
                            fragment.pendingTripId = ""
                        }
                        // This call sits inside binding?.run, so with a null binding neither the
                        // default selection nor this refresh happens.
                        fragment.scheduleRefresh()
                    }
                }
            }
        }
    }
}
