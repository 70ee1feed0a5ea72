/*
 * Fits the map camera around the buddy markers of the fragment held by the BoundsZoomTask it is
 * given as target. Each marker's current position goes into one bounds box. The camera then
 * animates to that box, padded by a size derived from the map container's width and the carousel
 * sheet's height, or the container's height when no sheet view exists.
 */
package unnamed

import android.graphics.Rect
import android.os.Trace
import android.view.View
import android.widget.EditText
import androidx.work.CoroutineWorker
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.android.material.carousel.CarouselLayoutManager
import com.journeyapps.barcodescanner.BarcodeView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.eventbus.messages.RefreshBuddyDetailFromPullModel
import com.bellezo.app.framework.BaseModelClass
import com.bellezo.app.service.BackUpService
import kotlinx.coroutines.Job
import java.util.ArrayList
import java.util.HashMap
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.clever.CleverTapConstant.ProfileModule.ProfileEvents
import velretor.com.blellibrary.clever.CleverTapConstant.UserModule.UserEvents
import unnamed.CleverTapTracker as AnalyticsProvider
import com.bellezo.app.fragments.beforetrip.FragCarouselBottom
import com.google.android.gms.maps.model.LatLngBounds
import unnamed.BoundsZoomTask as MarkerBoundsTask
import com.google.android.gms.maps.CameraUpdateFactory

/**
 * Moves the map camera to the bounds of every buddy marker; BoundsZoomTask runs it once the map is
 * laid out. Moved out of BackUpTask kind 24.
 */
class BuddyMarkersFitTask(val target: Any, val taskId: Int) : Runnable {

    override fun run() {
        // Any target other than a BoundsZoomTask throws ClassCastException here.
        val refreshRunnable = target as MarkerBoundsTask
        val ku = LatLngBounds.Builder()

        val buddiesMapFragment = refreshRunnable.fragment

        val markers = buddiesMapFragment.buddyMarkers
        val size3 = markers.size
        var i2 = 0
        while (i2 < size3) {
            // A marker with no position yet (no location shared) is left out.
            (markers[i2] as SwitchHolder).currentPosition?.let { ku.include(it) }
            i2++
        }
        // mapContainer and googleMap are dereferenced with !!, so this must run only after both
        // are set.
        val i3 = buddiesMapFragment.mapContainer!!.width
        val i4 = buddiesMapFragment.mapContainer!!.height
        // build() throws IllegalStateException when no marker had a position, because the builder
        // then holds no point.
        val a2 = ku.build()
        val fragment = buddiesMapFragment.childFragmentManager.findFragmentByTag(FragCarouselBottom::class.java.name)
        // The padding comes from AppUtils.getMarkerSize, given 0.2, the container width and the
        // sheet height.
        val r = CameraUpdateFactory.newLatLngBounds(
            a2,
            AppUtils.getMarkerSize(0.2f, i3, fragment?.view?.height ?: i4))
        buddiesMapFragment.googleMap!!.animateCamera(r)
        buddiesMapFragment.zoomImage!!.isSelected = false
        return
    }
}
