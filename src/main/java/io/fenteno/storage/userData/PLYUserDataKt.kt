/*
 * Reads summary figures out of a PLYUserData's campaigns, placements and screens maps without
 * changing them. Each function either maps every entry to one field, picks the entry with the
 * greatest date string, or sums a count. The ...At functions call their entity counterparts and
 * return one date from the result.
 */
package io.fenteno.storage.userData

fun PLYUserData.getCampaignsDisplayCounts(): Map<String, Int> {
    return campaigns.mapValues { it.value.displayCount }
}

/**
 * Campaigns whose first display date is null are dropped, so the result holds no nulls and can
 * have fewer keys than campaigns.
 */
fun PLYUserData.getCampaignsFirstDisplayDates(): Map<String, String> {
    return campaigns
        .mapValues { (_, c) -> c.firstDisplayDate }
        .filterValues { it != null }
        .mapValues { it.value!! }
}

fun PLYUserData.getCampaignsLastDisplayDates(): Map<String, String?> {
    return campaigns.mapValues { it.value.lastDisplayDate }
}

fun PLYUserData.getCampaignsLastDisplayedSessionNumbers(): Map<String, Int> {
    return campaigns.mapValues { it.value.lastSessionNumber }
}

/**
 * Placements never converted are filtered out first, so the !! cannot meet null. Dates compare as
 * strings, and the result is null when nothing has converted.
 */
fun PLYUserData.getLastPlacementConverted(): String? {
    return placements.values
        .filter { it.lastConversionDate != null }
        .maxByOrNull { it.lastConversionDate!! }
        ?.internalId
}

fun PLYUserData.getLastPlacementDisplayed(): String? {
    return placements.values
        .maxByOrNull { it.lastDisplayDate }
        ?.internalId
}

/**
 * Only the first element of each convertedDates list is compared. Empty lists are filtered out
 * beforehand, so the "" fallback is never reached.
 */
fun PLYUserData.getLastPresentationConverted(): PLYScreenEntity? {
    return screens.values
        .filter { it.convertedDates.isNotEmpty() }
        .maxByOrNull { it.convertedDates.firstOrNull() ?: "" }
}

fun PLYUserData.getLastPresentationConvertedAt(): String? {
    return getLastPresentationConverted()?.convertedDates?.firstOrNull()
}

/**
 * The filter has already removed null dismiss dates, so the "" fallback only satisfies the type.
 */
fun PLYUserData.getLastPresentationDismissed(): PLYScreenEntity? {
    return screens.values
        .filter { it.lastDismissDate != null }
        .maxByOrNull { it.lastDismissDate ?: "" }
}

fun PLYUserData.getLastPresentationDismissedAt(): String? {
    return getLastPresentationDismissed()?.lastDismissDate
}

fun PLYUserData.getLastPresentationDisplayed(): PLYScreenEntity? {
    return screens.values
        .maxByOrNull { it.lastDisplayDate }
}

fun PLYUserData.getLastPresentationDisplayedAt(): String? {
    return getLastPresentationDisplayed()?.lastDisplayDate
}

/**
 * Adds dismissCount over all screens, giving 0 when screens is empty.
 */
fun PLYUserData.getNumberOfPresentationsDismissed(): Int {
    return screens.values.fold(0) { acc, screen -> acc + screen.dismissCount }
}

fun PLYUserData.getNumberOfPresentationsDisplayed(): Int {
    return screens.values.fold(0) { acc, screen -> acc + screen.displayCount }
}
