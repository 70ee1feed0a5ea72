/*
 * Builds a spotlight tour over the trip-alert screen of a FragNotifyMe fragment and shows it
 * through MultiTargetHandler when run is called. Mode 0 yields one step aimed at the activity's
 * second tab and passes a SpotlightTripAlertCallback built from the same owner, the close-button
 * flag and 1. Any other mode yields two or three steps and passes a DispatchHolder built from the
 * owner and 5. Highlight rectangles take the target view's current height and width, so targets
 * that are not yet laid out get a zero-sized highlight. Both branches call
 * owner.requireActivity(), which throws if the fragment is not attached.
 */
package unnamed

import android.view.View
import com.bellezo.app.framework.SpotlightModel
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragNotifyMe

class TripAlertSpotlightTask(
    val owner: FragNotifyMe,
    val showCloseButton: Boolean,
    val mode: Int,
) : Runnable {
    override fun run() {
        // Mode 0 highlights the alerts tab; any other mode runs the full alerts walkthrough.
        when (mode) {
            0 -> {
                val spotlightModelList = ArrayList<SpotlightModel>()
                val model = SpotlightModel()
                // getTabAt(1) is the second tab; the result is null if the activity, the tab
                // layout or that tab is missing.
                val tab1View = owner.tripDetailActivity?.let { activity ->
                    activity.tabLayout?.let { tabLayout ->
                        tabLayout.getTabAt(1)?.view
                    }
                }

                // The tab view is looked up a second time here rather than reusing tab1View; the
                // first lookup only decides between the tab and the root view.
                model.view = if (tab1View != null) {
                    owner.tripDetailActivity?.let { activity ->
                        activity.tabLayout?.let { tabLayout ->
                                tabLayout.getTabAt(1)?.view
                        }
                    }
                } else {
                    // If binding is also null, the step has no view and its rectangle falls back
                    // to 0 by 0.
                    owner.binding?.root
                }

                model.title = "Let’s walk through a notification setup"
                model.description =
                    StringUtils.concat(
                        "For example, set an alert for when ",
                        owner.buddyFirstName,
                        " is 5 minutes from home.",
                    )
                model.buttonTitle = "Ok"
                model.isTop = false
                // Height is passed before width, as in every rectangle here; the corner radius is
                // 8 dp converted to pixels for the owner's activity.
                model.roundedRectangle = RoundedRectangle(
                    model.view?.height?.toFloat() ?: 0.0f,
                    model.view?.width?.toFloat() ?: 0.0f,
                    AppUtils.dpToPx(8.0f, owner.requireActivity()),
                    0,
                )
                spotlightModelList.add(model)
                // This list holds exactly one step, and the callback receives the same
                // close-button flag that this branch never sets on the step itself.
                MultiTargetHandler.obtain().showSpotlight(
                    owner.requireActivity(),
                    spotlightModelList,
                    SpotlightTripAlertCallback(
                        owner,
                        showCloseButton,
                        1,
                    ),
                )
                // Here the keep-screen-on flag is cleared after the spotlight is requested, while
                // the other branch clears it before building any step.
                AppUtils.clearKeepScreenOn(owner.requireActivity())
            }

            else -> {
                AppUtils.clearKeepScreenOn(owner.requireActivity())
                val spotlightModelList = ArrayList<SpotlightModel>()
                // View of the last listed place, if there is one
                val lastPlaceView: View? = owner.binding?.let { binding ->
                    val placesContainer = binding.rcvMyLocalPlaces
                    // The last place is found by adapter position: the view holder bound at
                    // size - 1 is the last place. An empty or missing list, or a last place that is
                    // not currently laid out, yields null and skips that step.
                    owner.placesAdapter?.locations?.size
                        ?.takeIf { it > 0 }
                        ?.let { size -> placesContainer.findViewHolderForAdapterPosition(size - 1)?.itemView }
                }
                // model stays null when no last place view was found, which shortens the tour to
                // the access step and the intro step.
                var model: SpotlightModel? = null
                if (lastPlaceView != null) {
                    model = SpotlightModel()
                    model.view = lastPlaceView
                    model.title = "Or add a new place that you visit often."
                    model.buttonTitle = "Ok"
                    model.isTop = true
                    // Only the place step and the access step carry the close-button flag; the
                    // intro step is left at its default.
                    model.isShowCloseButton = showCloseButton
                    model.roundedRectangle = RoundedRectangle(
                        lastPlaceView.height.toFloat(),
                        lastPlaceView.width.toFloat(),
                        AppUtils.dpToPx(8.0f, owner.requireActivity()),
                        0,
                    )
                }
                val model2 = SpotlightModel()
                model2.view = owner.binding?.txtAccessOnlyWhen
                model2.title = StringUtils.concat(
                    "You can only set up notifications if ",
                    owner.buddyFirstName,
                    " has given access to you.",
                )
                model2.buttonTitle = "Ok"
                model2.isTop = true
                model2.isShowCloseButton = showCloseButton
                // A missing binding gives this step no view and a 0 by 0 highlight.
                model2.roundedRectangle = RoundedRectangle(
                    owner.binding?.txtAccessOnlyWhen?.height?.toFloat() ?: 0.0f,
                    owner.binding?.txtAccessOnlyWhen?.width?.toFloat() ?: 0.0f,
                    AppUtils.dpToPx(8.0f, owner.requireActivity()),
                    0,
                )
                // The intro step covers the whole root view and is marked isIntro, with a
                // zero-sized rectangle and a zero corner radius.
                val model3 = SpotlightModel()
                model3.view = owner.binding?.root
                model3.title = "Start adding notifications. A few examples:"
                // The text is made from five pieces, then four more are appended, so the buddy's
                // first name appears four times across the three numbered examples and the closing
                // sound sentence.
                model3.description = MiscUtils.appendFourStrings(
                    MiscUtils.newBuilderWithFive(
                        "1. ",
                        owner.buddyFirstName,
                        " has arrived home\n2. ",
                        owner.buddyFirstName,
                        " is 5 minutes away\n3. ",
                    ),
                    owner.buddyFirstName,
                    " is 3 miles away\n\nYou can even choose a custom sound for ",
                    owner.buddyFirstName,
                    "’s notifications!",
                )
                model3.buttonTitle = "Got it!"
                model3.isIntro = true
                model3.roundedRectangle = RoundedRectangle(
                    0.0f,
                    0.0f,
                    AppUtils.dpToPx(0.0f, owner.requireActivity()),
                    0,
                )
                // Steps are added in a fixed order: the optional place step, then the access step,
                // then the intro step last.
                if (model != null) {
                    spotlightModelList.add(model)
                }
                spotlightModelList.add(model2)
                spotlightModelList.add(model3)
                MultiTargetHandler.obtain().showSpotlight(
                    owner.requireActivity(),
                    spotlightModelList,
                    DispatchHolder(
                        owner,
                        5,
                    ),
                )
            }
        }
    }
}
