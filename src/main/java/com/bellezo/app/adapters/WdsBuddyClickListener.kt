/*
 * Handles a tap on a family insight row shown in FragInsightsFamily, which is reached through the
 * adapter's onItemClickListener. A locked row is one that is unselected, has isUserPaid "0" and
 * has a false shared isValidEntry flag. Such a row opens a buddy membership dialog when it matches
 * a listed buddy other than the app user, and a membership navigation otherwise. Any other row is
 * tracked in InsightAnalytics and selected on the family WDS line chart. Both paths end by
 * highlighting the chart's last point.
 */
package com.bellezo.app.adapters

import android.view.View
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.insights.FamilyInsightDataModel
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.fragments.insights.FragInsightsFamily
import kotlin.jvm.internal.Ref
import velretor.com.blellibrary.clever.CleverTapConstant
import unnamed.InsightAnalytics

internal class WdsBuddyClickListener(
    private val model: FamilyInsightDataModel,
    private val isValidEntry: Ref.BooleanRef,
    private val adapter: WdsBuddyListAdapter,
    private val position:Int,
	) : Function1<View, Unit> {
		override fun invoke(view: View) {
			// Unpaid, unselected entries open the membership dialog instead of selecting the user
			if (!model.isSelected && model.isUserPaid=="0" && !isValidEntry.element) {
                val fragment = (adapter.onItemClickListener.fragment as FragInsightsFamily)
                // Finds the buddy whose userBuddyId equals this row's userId; a null buddyList or
                // no match gives null.
                var buddy =
                    fragment.buddyList?.firstOrNull { it.userBuddyId == model.userId }
                // The app user's own row never counts as a buddy, so it always takes the STREAK_ME
                // branch.
                if (model.userId == App.userId)
                    buddy = null
                if (buddy != null) {
                    val dmsc = DialogMemberShipClass()
                    dmsc.screenSourceEnum =
                        CleverTapConstant.MembershipModule.MembershipScreenSourceEnum.STREAK_BUDDY
                    dmsc.actionSource =
                        CleverTapConstant.MembershipModule.MembershipTappedSourceEnum.LOCK_ICON.message
                    // An empty buddy id leaves buddyIdentity unset on the dialog model.
                    if (buddy.userBuddyId.isNotEmpty()) {
                        dmsc.buddyIdentity = buddy.userBuddyId
                    }
                    fragment.showBuddyDialog(
                        buddy,
                        dmsc
                    )
                } else {
                    val dmsc = DialogMemberShipClass()
                    dmsc.screenSourceEnum =
                        CleverTapConstant.MembershipModule.MembershipScreenSourceEnum.STREAK_ME
                    dmsc.actionSource =
                        CleverTapConstant.MembershipModule.MembershipTappedSourceEnum.LOCK_ICON.message
                    fragment.navigateWithMembership(
                        PushNavigationClass(),
                        dmsc
                    )
                }

                // Restyles the chart from the current adapter items whichever prompt was shown. A
                // null adapter passes null items.
                fragment.binding.familyWDSLineChart.let {
                    it.styleDataSets(fragment.recyclerAdapter?.items)
                    it.highlightLastPoint()
                }
            } else {
                // The analytics instance is made before the tap is tracked.
                InsightAnalytics.ensureInitialized()
                InsightAnalytics.trackFamilyTapped(
                    CleverTapConstant.InsightModule.InsightFamilySourceEnum.USER_LIST,
                    model.userId
                )
                (adapter.onItemClickListener.fragment as FragInsightsFamily).let {
                    it.binding.familyWDSLineChart.let { familyChart ->
                        val userId = model.userId
                        val dataList = it.recyclerAdapter?.items
                        // When the pair's first flag is true, the data sets are restyled, and the
                        // user is selected only if the second's message is non-null and differs
                        // from this row's userId. When the flag is false, the user is selected
                        // directly. For example, if message and userId are both "12", only the
                        // restyle happens.
                        familyChart.findSelectedDataSet().let { pairResult ->
                            if (pairResult.first) {
                                familyChart.styleDataSets(dataList)
                                pairResult.second?.let { _pair ->
                                    if (_pair.message != null && _pair.message != userId) {
                                        familyChart.selectUser(userId)
                                    }
                                }
                            } else {
                                familyChart.selectUser(userId)
                            }
                        }
                        // Runs in every branch of this path, after any selection change.
                        familyChart.highlightLastPoint()
                    }
                }
            }
		}
	}
