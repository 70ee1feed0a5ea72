/*
 * Opens the buddies list activity and passes the buddy adapter's buddy, serialized to JSON with
 * the app's Gson instance, under the DATA_BUDDY extra.
 */
package com.bellezo.app.fragments.insights

import android.content.Intent
import android.view.View
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.buddies.ActBuddiesList
import kotlin.jvm.internal.Lambda

internal class OpenBuddiesListClick(private val fragment: InsightsMainFragment) : Lambda<Unit?>(1),
    Function1<View?, Unit?> {
    override fun invoke(it: View?) {
        val intent = Intent(fragment.requireActivity(), ActBuddiesList::class.java)
        // If buddyAdapter or its buddy is null, Gson writes the text "null".
        intent.putExtra("DATA_BUDDY", App.gson.toJson(fragment.buddyAdapter?.buddy))
        fragment.startActivity(intent)
    }
}
