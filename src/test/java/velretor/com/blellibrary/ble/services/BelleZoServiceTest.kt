package velretor.com.blellibrary.ble.services

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.TripState2
import unnamed.TripTtsManager
import velretor.com.blellibrary.ble.core.location.LocationEnum
import velretor.com.blellibrary.proxy.AppLaunchModel
import velretor.com.blellibrary.proxy.BleProxy

/**
 * Job 78: the trip service, started with the launch model the trip library puts in OTOZEN_TYPE,
 * goes to the foreground and starts watching speed for a drive.
 */
@RunWith(RobolectricTestRunner::class)
class BelleZoServiceTest {
    @Test
    fun inVehicleLaunchGoesForegroundAndChecksSpeed() {
        val launch = AppLaunchModel()
        launch.setAction("velretor.com.blellibrary_IN_RANGE")
        launch.setType(0)
        val intent = Intent(RuntimeEnvironment.getApplication(), BelleZoService::class.java).putExtra("OTOZEN_TYPE", launch)

        val controller = Robolectric.buildService(BelleZoService::class.java, intent)
        val service = controller.get()
        // The service binds to itself; Android hands the connection the binder its onBind returns.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
            ComponentName(service, BelleZoService::class.java), service.binder)
        controller.create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()

        assertNotNull(shadowOf(service).lastForegroundNotification)
        assertEquals(BleProxy.TripType.STATIONARY, TripState2.tripType)
        assertTrue(TripTtsManager.getInstance(service).hasLocationEnum(LocationEnum.SPEED_CHECKER))
    }
}
