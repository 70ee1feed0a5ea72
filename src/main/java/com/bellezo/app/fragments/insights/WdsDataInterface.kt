package com.bellezo.app.fragments.insights

/**
 * Told by the weekly drive score chart which date range it shows.
 */
interface WdsDataInterface {
    fun onDateFetched(startDate: String, endDate: String)
}
