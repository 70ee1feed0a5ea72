package com.bellezo.app.service

import android.app.Notification
import android.os.Looper
import com.bellezo.app.activities.application.App
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PrefsHelper
import com.bellezo.app.helper.triphelper.TripDriveScoreHelper
import unnamed.TripDriveScoreManager

/**
 * Job 79: at a trip's end the drive score sync starts its foreground service ("Drive score sync
 * in progress") and marks the stored trip as scored.
 */
@RunWith(RobolectricTestRunner::class)
class DSOrTripEndSyncUpServiceTest {
    @Test
    fun tripEndStartsSyncAndScoresTrip() {
        PrefsHelper.putString("USER_ID", "42")
        val dao = App.instance.tripDatabase.myTripOtoZenDao
        val trip = MyTripOtozenResponse()
        trip.uuId = "trip-1"
        trip.userId = "42"
        trip.startlatitude = "40.0"; trip.startlongitude = "-74.0"
        trip.endlatitude = "40.1"; trip.endlongitude = "-74.1"
        trip.tripStartTime = "2026-12-14 08:00:00"
        trip.tripEndTime = "2026-12-14 08:30:00"
        dao.updateTrip(trip)

        TripDriveScoreManager.getInstance().processTripDriveScore(TripDriveScoreHelper.TripDriveScoreEnum.TRIP_END, (dao.queryTripsByStatus("trip-1")[0] as MyTripOtozenResponse))

        val start = shadowOf(App.instance).nextStartedService
        assertEquals(DSOrTripEndSyncUpService::class.java.name, start.component!!.className)
        val service = Robolectric.buildService(DSOrTripEndSyncUpService::class.java, start).create().startCommand(0, 1).get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Drive score sync in progress...",
            shadowOf(service).lastForegroundNotification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertTrue((dao.queryTripsByStatus("trip-1")[0] as MyTripOtozenResponse).isSnapCompleted)
    }
}
