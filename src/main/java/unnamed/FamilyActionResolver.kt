package unnamed

import velretor.com.blellibrary.clever.CleverTapConstant.PushNotificationEnum.FamilyScreenActionType

/**
 * Resolve [FamilyScreenActionType] of FamilyScreenActionType.entries based on notification action id.
 *
 * @param id Notification push action id.
 * @return [FamilyScreenActionType] by [id], or [FamilyScreenActionType.NONE] if none matches.
 */
fun fromMessage(id: String): FamilyScreenActionType =
    FamilyScreenActionType.entries.firstOrNull { it.message == id } ?: FamilyScreenActionType.NONE
