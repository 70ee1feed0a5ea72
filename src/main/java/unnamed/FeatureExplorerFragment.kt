/*
 * Steps through a list of feature-explanation cards one at a time, drawing each card into one
 * shared layout binding and handing off to the activity's final landing screen after the last
 * card. onCreateView inflates the binding, shows the first card through showNext, and reports a
 * CleverTap display-unit viewed event when the list carries a non-empty unit ID. The index field
 * is the shared cursor: each showNext call moves it forward exactly once. Past the end, a
 * display-unit clicked event is pushed before navigation, and the button text view gets a click
 * listener that receives this fragment and the binding.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.onboarding.ActFeatureExplanation
import com.bellezo.app.framework.getbuddy.GetBuddySeparateCount
import com.bellezo.app.framework.ratingInfo.feature.FeatureExplorerListModel
import com.bellezo.app.framework.ratingInfo.feature.FeatureExplorerModel
import com.bellezo.app.helper.Constant.FeatureExploreEnum
import com.squareup.picasso.NetworkPolicy
import java.util.Objects
import unnamed.CleverTapTracker
import unnamed.CleverTapTracker as AnalyticsTracker
import com.clevertap.android.sdk.CleverTapAPI

/**
 * The activity is used for two things: it is the context for the CleverTap API lookup, and it is
 * the target of openFinalLandingScreen once every card has been shown.
 */
class FeatureExplorerFragment(
    val featureList: FeatureExplorerListModel,
    val explanationActivity: ActFeatureExplanation
) : BaseFragment() {

    /**
     * -1 means nothing is shown yet, so the first showNext lands on card 0.
     */
    var index: Int = -1

    /**
     * Advances the cursor, then either finishes or fills the binding for the card at the new
     * index. For example, with 3 cards and index 2, the new index 3 is greater than 2, so the
     * screen finishes. With an empty list, the very first call finishes.
     */
    fun showNext(binding: LayoutBinding) {
        val index = this.index + 1
        this.index = index
        // All features shown: report completion and leave the screen
        if (index > this.featureList.featureExplorerModels.size - 1) {
            // The clicked event is sent only when the unit ID is non-null and non-empty and both
            // the tracker and its API instance are available. Navigation happens either way.
            val unitID = this.featureList.unitID
            if (unitID != null && unitID.length > 0) {
                val instance = CleverTapTracker.getInstance()
                if (instance != null) {
                    val progressMonitor: CleverTapAPI? =
                        instance.getCleverTapApi(this.explanationActivity)
                    if (progressMonitor != null) {
                        progressMonitor.pushDisplayUnitClickedEventForID(this.featureList.unitID)
                    }
                }
            }
            // Returning here keeps the out-of-range index from reaching the list lookup below.
            this.explanationActivity.openFinalLandingScreen()
            return
        }

        // The check above guarantees that index is within bounds here.
        val model: FeatureExplorerModel = this.featureList.featureExplorerModels[this.index]
        JsonParser().toJson(model)

        // The stored enum ID decides which placeholder is replaced and with what text. When
        // nothing is saved, DEFAULT's type is used.
        val featureExnum = FeatureExploreEnum.getEnumById(
            PrefsHelper.getValue(
                "FEATURE_EXPLORE_ENUM",
                FeatureExploreEnum.DEFAULT.type
            )
        )
        Objects.toString(featureExnum)

        val title = model.title
        // <User_Name> is replaced for every card. finalTxt1 starts from this text, so any enum
        // with no matching branch keeps its buddy placeholders untouched.
        val finalTxt = title.replace(
            "<User_Name>", AppUtils.getFirstName(
                App.getUserName()
            )
        )

        // The buddy lists are loaded on every call, even for branches that don't use them.
        val buddies: GetBuddySeparateCount = AppUtils.loadBuddies(true)

        var finalTxt1 = finalTxt

        when (featureExnum) {
            // This branch needs at least one teen buddy name, or the [0] lookup throws. If
            // getFirstName gives "Sam", the placeholder becomes "Sam's".
            FeatureExploreEnum.NEW_ACC_PARENT_ONE_TEEN -> {
                finalTxt1 = finalTxt.replace(
                    "<Buddy_Name>",
                    AppUtils.getFirstName(buddies.teenBuddyName[0]) + "'s"
                )
            }

            // This branch needs two teen names. "Sam" and "Ana" become "Sam's and Ana's".
            FeatureExploreEnum.NEW_ACC_PARENT_TWO_TEEN -> {
                finalTxt1 = finalTxt.replace(
                    "<Buddy_Name>",
                    MiscUtils.concatFourStrings(
                        AppUtils.getFirstName(buddies.teenBuddyName[0]),
                        "'s and ",
                        AppUtils.getFirstName(buddies.teenBuddyName[1]),
                        "'s"
                    )
                )
            }

            // A generic phrase is used here, with no buddy-list lookup.
            FeatureExploreEnum.NEW_ACC_PARENT_NO_TEEN_BUT_PROTECT_TEEN -> {
                finalTxt1 = finalTxt.replace("<Buddy_Name>", "your teen's")
            }

            // Adult buddy names get no possessive suffix, unlike the teen cases.
            FeatureExploreEnum.NEW_ACC_PARENT_ADDED_PARENT_OR_ADULT -> {
                finalTxt1 = finalTxt.replace(
                    "<Buddy_Name>",
                    AppUtils.getFirstName(buddies.adultBuddyName[0])
                )
            }

            // The student-driver branches replace <Student_Driver_Name> instead of <Buddy_Name>.
            // They read sdBuddyName, which needs one entry here and two in the TWO_SD cases.
            FeatureExploreEnum.NEW_ACC_PARENT_ADULT_SR_ONE_SD -> {
                finalTxt1 = finalTxt.replace(
                    "<Student_Driver_Name>",
                    AppUtils.getFirstName(buddies.sdBuddyName[0]) + "'s"
                )
            }

            FeatureExploreEnum.NEW_ACC_PARENT_ADULT_SR_TWO_SD -> {
                finalTxt1 = finalTxt.replace(
                    "<Student_Driver_Name>",
                    MiscUtils.concatFourStrings(
                        AppUtils.getFirstName(buddies.sdBuddyName[0]),
                        "'s and ",
                        AppUtils.getFirstName(buddies.sdBuddyName[1]),
                        "'s"
                    )
                )
            }

            FeatureExploreEnum.NEW_ACC_PARENT_ADULT_SR_MORE_THAN_TWO_SD -> {
                finalTxt1 = finalTxt.replace("<Student_Driver_Name>", "your teen's")
            }

            // The temporary-account student-driver branches build the same strings as their
            // new-account counterparts.
            FeatureExploreEnum.TEMP_ACC_PARENT_ADULT_SR_ONE_SD -> {
                finalTxt1 = finalTxt.replace(
                    "<Student_Driver_Name>",
                    AppUtils.getFirstName(buddies.sdBuddyName[0]) + "'s"
                )
            }

            FeatureExploreEnum.TEMP_ACC_PARENT_ADULT_SR_TWO_SD -> {
                finalTxt1 = finalTxt.replace("<Student_Driver_Name>", MiscUtils.concatFourStrings(
                    AppUtils.getFirstName(buddies.sdBuddyName[0]),
                    "'s and ",
                    AppUtils.getFirstName(buddies.sdBuddyName[1]),
                    "'s"
                ))
            }

            FeatureExploreEnum.TEMP_ACC_PARENT_ADULT_SR_MORE_THAN_TWO_SD -> {
                finalTxt1 = finalTxt.replace("<Student_Driver_Name>", "your teen's")
            }

            // All three temporary-account branches take the name from the ADD_BY_BUDDY_NAME
            // preference, which defaults to an empty string.
            FeatureExploreEnum.TEMP_ACC_ADULT -> {
                finalTxt1 = finalTxt.replace(
                    "<Buddy_Name>",
                    AppUtils.getFirstName(
                        PrefsHelper.getValue(
                            "ADD_BY_BUDDY_NAME", ""
                        )
                    )
                )
            }

            FeatureExploreEnum.TEMP_ACC_TEEN -> {
                finalTxt1 = finalTxt.replace(
                    "<Buddy_Name>", AppUtils.getFirstName(
                        PrefsHelper.getValue(
                            "ADD_BY_BUDDY_NAME",
                            ""
                        )
                    )
                )
            }

            FeatureExploreEnum.TEMP_ACC_NONE -> {
                finalTxt1 = finalTxt.replace("<Buddy_Name>", AppUtils.getFirstName(
                    PrefsHelper.getValue(
                        "ADD_BY_BUDDY_NAME",
                        ""
                    )
                ))
            }

            else -> {}
        }

        (binding.quaternaryText as TextView).text = finalTxt1

        val icon = model.icon
        val picasso = PicassoHolder.getPicasso()

        // The visibility changes and the button text after into() run right away; they do not wait
        // for the image to load.
        picasso.load(icon).apply {
            // OFFLINE makes Picasso skip the network and use only its cache, so the placeholder
            // stays if the icon is not cached.
            networkPolicy(NetworkPolicy.OFFLINE)
            placeholder(R.drawable.feature_place_holder)
            into(
                binding.leftImage as ImageView?,
                ApiCallback2(model, binding, false, 29)
            )
            (binding.quinaryText as TextView).visibility = View.GONE
            (binding.editOrView as LinearLayout).visibility = View.GONE
            (binding.secondaryLayout as LinearLayout).visibility = View.GONE
            (binding.tertiaryLayout as LinearLayout).visibility = View.VISIBLE

            (binding.secondaryText as TextView).text = model.button
        }
    }

    /**
     * The first card is drawn before the viewed event is sent, and the click listener is attached
     * afterwards.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = LayoutBinding.inflate(inflater, container)

        this.showNext(binding)

        // The same unit-ID, tracker and API checks as the clicked event in showNext apply here.
        val unitID = this.featureList.unitID
        if (unitID != null && unitID.length > 0) {
            val instance = CleverTapTracker.getInstance()
            if (instance != null) {
                val progressMonitor: CleverTapAPI? =
                    instance.getCleverTapApi(this.explanationActivity)
                if (progressMonitor != null) {
                    progressMonitor.pushDisplayUnitViewedEventForID(this.featureList.unitID)
                }
            }
        }

        // This is the view that showNext fills with the card's button text.
        val tertiaryText: View = binding.secondaryText as View

        // The listener receives code 2, this fragment and the same binding that showNext fills.
        tertiaryText.setOnClickListener(SwitchingClickListener2(2, this, binding))

        return (binding.root as LinearLayout)
    }
}
