/*
 * Forwards a carousel item click to the fragment behind the owning adapter's callback, passing the
 * item's CarouselData and a flag chosen by mode.
 */
package unnamed

import android.view.View
import com.bellezo.app.fragments.beforetrip.FragCarouselBottom
import com.bellezo.app.framework.carouselData.CarouselData

class CarouselClickListener(
    val owner: BuddyListAdapter,
    val applyStatusBarInsets: CarouselData,
    i: Int,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Mode 0 passes false, and any other mode, such as 1, passes true; a callback that is not
        // a DispatchHolder, or a target that is not FragCarouselBottom, throws ClassCastException.
        when (mode) {
            0 -> {
                ((((owner.callback as DispatchHolder).target) as FragCarouselBottom).onCarouselClick(
                    applyStatusBarInsets,
                    false
                ))
            }
            else -> {
                ((((owner.callback as DispatchHolder).target) as FragCarouselBottom).onCarouselClick(
                    applyStatusBarInsets,
                    true
                ))
            }
        }
    }
}
