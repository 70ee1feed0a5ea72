/*
 * Decides which campaigns a tracked event may launch and runs the actions of the matching trigger.
 * An event goes from processEvent to the first trigger with the same event name. processTrigger
 * then keeps that trigger's campaigns that pass isEligibleForCampaign and hands them to
 * executeActions. Eligibility combines each campaign's start and end dates with its stored history
 * from PLYUserDataStorage: first and last display dates, display count and the session number of
 * the last display.
 */
package io.fenteno.managers

import io.fenteno.common.PLYCoroutineScope
import io.fenteno.common.start
import io.fenteno.ext.PLYEvent
import io.fenteno.ext.PLYLogger
import io.fenteno.models.ExposureUnit
import io.fenteno.models.FrequencyUnit
import io.fenteno.models.ImpressionUnit
import io.fenteno.models.PLYCampaign
import io.fenteno.models.PLYTrigger
import io.fenteno.storage.userData.PLYUserDataStorage
import io.fenteno.views.presentation.models.Action
import io.fenteno.views.toDate
import kotlinx.coroutines.Job
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.SupervisorJob
import java.util.Date

object PLYCampaignManager : PLYCoroutineScope, LifecycleObserver {
    /**
     * With a SupervisorJob, a failing child coroutine does not cancel its sibling coroutines in
     * this scope.
     */
    override val job: Job = SupervisorJob()

    suspend fun executeActions(event: String, actions: List<Action>, campaigns: List<PLYCampaign>) {
        actions.forEach { action ->
            val campaignIds = campaigns.map { it.publicId }
            // Every action gets the same event name and the full list of eligible campaign ids.
            action.start(event, campaignIds)
        }
    }

    suspend fun processEvent(
        event: PLYEvent,
        triggers: List<PLYTrigger>,
        campaigns: List<PLYCampaign>,
    ) {
        // The filter keeps only the triggers configured for this event.
        val validTriggers = triggers.filter { it.event == event.name }
        // Only the first matching trigger is processed; any later triggers for the same event are
        // ignored.
        validTriggers.firstOrNull { it.event == event.name }?.let { trigger ->
            PLYLogger.d("Trigger matched for event: ${event.name}")
            processTrigger(trigger, campaigns)
        }
    }

    suspend fun processTrigger(
        trigger: PLYTrigger,
        campaigns: List<PLYCampaign>,
    ) {
        if (trigger.event == null) return

        val result = campaigns.asSequence()
            .filter {
                trigger.campaignsId.contains(it.publicId)
            }
            .filter {
                isEligibleForCampaign(it)
            }.toList()

        // If no campaign passes, no action runs.
        if (result.isEmpty()) return

        executeActions(trigger.event, trigger.actions, result)
    }

    internal fun isCampaignStatusActive(campaign: PLYCampaign, currentDate: Date): Boolean {
        val startDate = campaign.startDate?.toDate()
        val endDate = campaign.endDate?.toDate()

        // Both bounds are inclusive, and a campaign with neither date set is never active.
        return when {
            startDate != null && endDate != null -> currentDate >= startDate && currentDate <= endDate
            startDate == null && endDate != null -> currentDate <= endDate
            startDate != null && endDate == null -> currentDate >= startDate
            else -> false
        }
    }

    fun isEligibleForCampaign(campaign: PLYCampaign, currentDate: Date = Date()): Boolean {
        val campaignEntity = PLYUserDataStorage.getCampaignEntity(campaign.publicId)
        // A campaign with no stored history counts as never displayed.
        val displayCount = campaignEntity?.displayCount ?: 0
        // The checks short-circuit in this order, so the storage reads in the later checks are
        // skipped once one fails.
        return isCampaignStatusActive(campaign, currentDate) &&
                isWithinExposureWindow(campaign, currentDate) &&
                isWithinImpressionCap(campaign, displayCount) &&
                isWithinFrequencyCap(campaign, currentDate)
    }

    internal fun isWithinExposureWindow(campaign: PLYCampaign, currentDate: Date): Boolean {
        val campaignEntity = PLYUserDataStorage.getCampaignEntity(campaign.publicId)
        val firstDisplayDateTimeStamp = campaignEntity?.firstDisplayDate
        val firstDisplayDate = firstDisplayDateTimeStamp?.toDate()
        val exposureWindow = campaign.exposureWindow

        if (firstDisplayDate != null && exposureWindow != null) {
            return when (exposureWindow.unit) {
                ExposureUnit.SECONDS -> {
                    val exposureEndDate = Date(firstDisplayDate.time + exposureWindow.value * 1000)
                    // The window starts at the first display and includes both ends: with a first
                    // display at 10,000 ms and a value of 60, the window is 10,000 to 70,000 ms,
                    // and 70,001 ms is outside it.
                    currentDate.time in firstDisplayDate.time..exposureEndDate.time
                }
            }
        }
        return true // If firstDisplayDate or exposureWindow is null, consider it within the window
    }

    internal fun isWithinFrequencyCap(campaign: PLYCampaign, currentDate: Date): Boolean {
        val campaignEntity = PLYUserDataStorage.getCampaignEntity(campaign.publicId) ?: return true
        val frequencyCap = campaign.frequencyCap ?: return true

        return when (frequencyCap.unit) {
            FrequencyUnit.SECONDS -> {
                val lastDisplayDateTimeStamp = campaignEntity.lastDisplayDate
                val lastDisplayDate = lastDisplayDateTimeStamp?.toDate() ?: return true

                // Integer division drops the remainder: a display 29.9 s ago gives 29, so a cap of
                // 30 still blocks it.
                val secondsDiff =
                    (currentDate.time - lastDisplayDate.time) / 1000 // Difference in seconds
                frequencyCap.value <= secondsDiff
            }

            FrequencyUnit.APP_SESSIONS -> {
                val lastSessionNumber = campaignEntity.lastSessionNumber
                // This counts the sessions since the last display: at session 7 with the last
                // display in session 5, the result is 2, so a cap of 3 blocks the campaign.
                val actualSessionCount = PLYSessionManager.numberOfAppSessions- lastSessionNumber
                actualSessionCount >= frequencyCap.value
            }
        }
    }

    internal fun isWithinImpressionCap(campaign: PLYCampaign, displayCount: Int): Boolean {
        val impressionCap = campaign.impressionCap ?: return true // No cap defined, assume true
        return when (impressionCap.unit) {
            // The comparison is strict, so a cap of 3 allows a display only while the count is 0,
            // 1 or 2.
            ImpressionUnit.DISPLAYS -> displayCount < impressionCap.value
        }
    }
}
