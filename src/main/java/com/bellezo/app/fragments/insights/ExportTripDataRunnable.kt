package com.bellezo.app.fragments.insights

import androidx.lifecycle.lifecycleScope

import unnamed.CoroutineBuilders

class ExportTripDataRunnable(val fragment: FragInsightsMe) : Runnable {
    /**
     * Reads the user type when the task runs, then launches the export in the view lifecycle
     * scope, which cancels it when the view is destroyed.
     */
    override fun run() {
        val userType = fragment.getSelectedUserType()


        CoroutineBuilders.launch(
            fragment.viewLifecycleOwner.lifecycleScope,
            null,
            null,
            ExportTripData(
                fragment,
                userType,
                null
            ),
            3
        )
    }
}
