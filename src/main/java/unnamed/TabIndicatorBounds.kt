/*
 * Works out where a tab's indicator goes. getViewBounds gives a tab's rectangle: the view's full
 * bounds when tabLayout.W is set or the view is not a ContentSizedView. Otherwise it gives a box
 * centred on the view, as wide as its content but at least 24 dp. positionIndicator takes that
 * rectangle for a start tab and an end tab. It moves the indicator's left and right edges between
 * them by offset and keeps the indicator's current top and bottom.
 */
package unnamed

import com.google.android.material.animation.AnimationUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.location.Location
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.LocationReminderClass
import com.bellezo.app.framework.LocationReminderPrefsClass
import com.bellezo.app.framework.geofenceclassresponse.ReminderGeofenceLocalResponse
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import java.lang.reflect.Field
import java.util.Calendar
import java.util.concurrent.TimeUnit
import velretor.com.blellibrary.ble.model.TripModel

/**
 * Material TabLayout's indicator interpolation (a tab's content bounds, and the indicator placed
 * between two tabs by offset), moved verbatim out of MediaHelper; Material's own copy runs inside
 * its jar.
 */
class TabIndicatorBounds {

    companion object {
        @JvmStatic
        fun getViewBounds(tabLayout: TabLayout, tabView: View?): RectF {
            // A null tabView is not a ContentSizedView, so it reaches this branch and yields an
            // empty RectF.
            if (tabLayout.W || tabView !is ContentSizedView) {
                return tabView?.let {
                    RectF(
                        it.left.toFloat(),
                        it.top.toFloat(),
                        it.right.toFloat(),
                        it.bottom.toFloat()
                    )
                } ?: RectF()
            }
            val tabViewContent: ContentSizedView = tabView
            val contentWidth: Int = tabViewContent.contentWidth
            val contentHeight = tabViewContent.contentHeight
            // Content narrower than this minimum is widened to it, so a short tab label still gets
            // an indicator of usable width.
            val minWidth: Int = DpConverter.dpToPx(24, tabViewContent.context).toInt()
            var viewWidth = contentWidth
            if (contentWidth < minWidth) {
                viewWidth = minWidth
            }
            val centerX = (tabViewContent.left + tabViewContent.right) / 2
            val centerY = (tabViewContent.top + tabViewContent.bottom) / 2
            // Integer division centres the box on the view; with left 100, right 300 and width 60,
            // centerX is 200, giving left 170 and right 230, while an odd width of 61 halves to 30
            // and yields a box 60 wide.
            val left = (centerX - viewWidth / 2).toFloat()
            val top = (centerY - contentHeight / 2).toFloat()
            val right = (centerX + viewWidth / 2).toFloat()
            return RectF(left, top, right, (centerY + centerX / 2).toFloat())
        }
    }

    /**
     * offset 0 gives the start tab's edges and 1 the end tab's; with start left 0, end left 200
     * and offset 0.25, the left edge lands at 50.
     */
    fun positionIndicator(tabLayout: TabLayout, startTitle: View?, endTitle: View?, offset: Float, indicator: Drawable) {
        val startTitleBounds = getViewBounds(tabLayout, startTitle)
        val endTitleBounds = getViewBounds(tabLayout, endTitle)
        // Top and bottom are read back from the indicator's own bounds, so only its horizontal
        // placement changes here.
        indicator.setBounds(
            AnimationUtils.lerp(
                startTitleBounds.left.toInt(),
                endTitleBounds.left.toInt(),
                offset
            ),
            indicator.getBounds().top,
            AnimationUtils.lerp(
                startTitleBounds.right.toInt(),
                endTitleBounds.right.toInt(),
                offset
            ),
            indicator.getBounds().bottom
        )
    }
}
