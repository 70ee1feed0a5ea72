package unnamed

import com.google.android.material.carousel.CarouselLayoutManager

/**
 * CarouselLayoutManager's posted keyline refresh (Material internal), moved out of BackUpTask.
 */
class CarouselKeylineRefreshTask(val target: Any) : Runnable {

    override fun run() {
        (target as CarouselLayoutManager).B0()
        return
    }
}
