/*
 * Reads the selected user type when run, then exports trip data for that type in a coroutine tied
 * to the fragment's view lifecycle.
 */
package com.bellezo.app.fragments.insights

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ExportTripDataRunnable(val fragment: FragInsightsMe) : Runnable {
    override fun run() {
        val userType = fragment.getSelectedUserType()


        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.exportTripData(userType)
        }
    }
}
