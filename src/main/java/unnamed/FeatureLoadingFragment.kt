/*
 * Shows a loading screen after onboarding and finishes it once the feature list arrives or loading
 * has to stop. onCreateView fills the texts from saved account data and registers for events.
 * featureExplorerEvent stores the list and starts a background task. handleProgress is called with
 * a stage number. Once the list is there, it sets the progress to 100% and hands the list to
 * UiRunnable. Without the list, at some stages it opens the activity's final landing screen. The
 * timer, list and progress fields are state shared between these paths.
 */
package unnamed

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.onboarding.ActFeatureExplanation
import com.bellezo.app.eventbus.messages.FeatureExplorerDisplay
import com.bellezo.app.framework.ratingInfo.feature.FeatureExplorerListModel
import com.bellezo.app.framework.ratingInfo.feature.FeatureExplorerModel
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import velretor.com.blellibrary.clever.CleverTapConstant.NativeDisplayCommon.FeatureExplorerDisplayType
import org.greenrobot.eventbus.Subscribe

/**
 * Keeps the owning activity so handleProgress can call openFinalLandingScreen on it.
 */
class FeatureLoadingFragment(val featureExplanation: ActFeatureExplanation): BaseFragment() {
    /**
     * Cancelled by handleProgress on every exit path; the null-safe call makes an unset timer
     * harmless.
     */
    var timer: CountDownTimer? = null
    /**
     * Filled only by featureExplorerEvent; handleProgress treats a non-null value as "data has
     * arrived".
     */
    var featureExplorerListModel: FeatureExplorerListModel? = null
    var progress = 0
    var stage = 0

    /**
     * Called by EventBus only while this fragment is registered, that is from onCreateView until
     * onDestroy.
     */
    @Subscribe
    fun featureExplorerEvent(featureExplorerDisplay: FeatureExplorerDisplay) {
        this.featureExplorerListModel = featureExplorerDisplay.featureExplorerListModel
        // Runs on a separate thread so the event handler returns immediately.
        Thread(RefreshBuddyListTask(this, 5)).start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = LayoutBinding.inflateCarousel(inflater, container)

        // Must pair with the unregister in onDestroy, or the bus keeps delivering events to a dead
        // fragment.
        EventBusHelper.register(this)

        AppUtils.trackFeatureExploreFlow()

        // A missing preference counts as false and selects the joined-group message below.
        val isNewAccount = PrefsHelper.getBoolean("IS_NEW_ACCOUNT", false)

        val loadingFragmentPrimaryTextSet = binding.quaternaryText as TextView

        if(isNewAccount) {
            val firstName = AppUtils.getFirstWord(App.getUserName())
            StringUtils2.setTextWithMessage(
                firstName, ", your personalized safety plan is getting ready.",
                loadingFragmentPrimaryTextSet
            )
        }
        else{
            // Joins, in order, the greeting, the user's first word, "! ", the adding buddy's first
            // word and the closing sentence.
            val newAccountContent = MiscUtils.concatFiveStrings(
                "You're in, ",
                AppUtils.getFirstWord(App.getUserName()),
                "! ",
                AppUtils.getFirstWord(PrefsHelper.getString("ADD_BY_BUDDY_NAME", "")),
                " added you to the family group. Here's your personalized safety plan."
            )
            loadingFragmentPrimaryTextSet.text = newAccountContent
        }

        val loadingFragmentSecondaryTextSet = binding.quinaryText as TextView
        loadingFragmentSecondaryTextSet.visibility = View.VISIBLE
        loadingFragmentSecondaryTextSet.text = "Ready to roll?"

        val loadingFragmentButtonSet = binding.primaryText as TextView
        loadingFragmentButtonSet.text = "Let's go"
        // The button's action is delegated to ActionClickListener6, which receives the binding so
        // it can update these views.
        loadingFragmentButtonSet.setOnClickListener(ActionClickListener6(25,this, binding))
        (binding.tertiaryLayout as LinearLayout).visibility = View.GONE

        return binding.root as View?
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    companion object {
        /**
         * Exposed as a static method so Java callers can pass the fragment explicitly.
         */
        @JvmStatic
        fun handleProgress(fragment: FeatureLoadingFragment, binding: LayoutBinding, stage: Int){
            // Stages above 16 do nothing.
            if (stage <= 16) {
                val featureExplorerListModel = fragment.featureExplorerListModel
                if(featureExplorerListModel != null){
                    if (!App.isUsCountry()) {
                        // Remove the HELP entry only when the list holds exactly one of them
                        var index = 0
                        var countristhehelp = false
                        // A list [HELP, X] leaves res set to HELP and removes it. A list [HELP, X,
                        // HELP] stops at the second match and yields null, so nothing is removed.
                        val iterator = featureExplorerListModel.featureExplorerModels.iterator()

                        val help: FeatureExplorerModel? = run {
                            var res: FeatureExplorerModel? = null
                            while (iterator.hasNext()) {
                                val it0 = iterator.next()
                                if (it0.enumId == FeatureExplorerDisplayType.HELP.message) {
                                    index++
                                    if (index > 1) {
                                        countristhehelp = true
                                        break
                                    } else {
                                        res = it0
                                    }
                                }
                            }

                            if (countristhehelp) null else res
                        }
                        // Removal happens after the scan has finished, so the iterator is never
                        // used on a list that has changed.
                        if (help != null) featureExplorerListModel.featureExplorerModels.remove(help)
                    }


                    fragment.timer?.cancel()
                    // Example: progress 100 is shown as "100 %".
                    fragment.progress = 100
                    (binding.lastView as MaterialProgressBar).setProgress(100)
                    val calProg = MiscUtils.concatIntAndString(fragment.progress, " %")
                    (binding.tertiaryText as TextView).text = calProg
                    // The one-second delay keeps the full bar visible before UiRunnable takes over
                    // on the main thread.
                    Handler(Looper.getMainLooper()).postDelayed(
                        UiRunnable(0, featureExplorerListModel, fragment),
                        1000
                    )
                }
                else if ((!(stage != 16 && stage != 10))
                        && !AppUtils.hasActiveInternet(
                        fragment.requireContext()
                    )
                ) {
                    // Reached only at stage 10 or 16 with no list and no active connection;
                    // loading is abandoned.
                    fragment.timer?.cancel()
                    fragment.featureExplanation.openFinalLandingScreen()
                } else if (stage != 10) {
                    // Without a list, stage 0 ends loading whatever the connection; any other
                    // stage except 10 does nothing.
                    if (stage == 0) {
                        fragment.timer?.cancel()
                        fragment.featureExplanation.openFinalLandingScreen()
                    }

                } else {
                    // Stage 10 with a connection but no list only records another tracking event.
                    AppUtils.trackFeatureExploreFlow()
                }
            }
        }
    }

}
