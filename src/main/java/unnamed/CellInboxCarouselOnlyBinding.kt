package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.bellezo.app.R

/**
 * Holds the views of layout cell_inbox_carousel_only (an inbox message of images only: pages and
 * their dots), looked up once by id when the binding is made.
 */
class CellInboxCarouselOnlyBinding(@JvmField val rootView: LinearLayout) : ViewBinding {
    @JvmField val itemLayout: LinearLayout = rootView.findViewById(R.id.itemLayout)
    @JvmField val viewPager: ViewPager2 = rootView.findViewById(R.id.viewPager)
    @JvmField val sliderDots: LinearLayout = rootView.findViewById(R.id.sliderDots)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            CellInboxCarouselOnlyBinding(inflater.inflate(R.layout.cell_inbox_carousel_only, parent, false) as LinearLayout).also { if (attachToParent) parent?.addView(it.rootView) }
    }
}
