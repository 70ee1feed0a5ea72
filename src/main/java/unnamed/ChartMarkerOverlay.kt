package unnamed

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.helper.chart.ReportChart
import com.bellezo.app.helper.setBoldFont

class ChartMarkerOverlay {

    private var chart: ReportChart? = null
    private val binding = ChartMarkerBinding.inflate(LayoutInflater.from(App.instance))
    private val handler = Handler(Looper.getMainLooper())
    private val markerView: LinearLayout = binding.rootView
    private val hideRunnable = RefreshBuddyListTask(this, 21)
    private var tag = "marker_overlay"

    init {
        binding.txtTimeOrDistance.setBoldFont()
        binding.txtDate.setTypeface(FontLoader.load(R.font.manrope_semibold, App.instance))
        // INVISIBLE rather than GONE keeps the marker in layout, so it still has a measured size
        // when it is first shown.
        markerView.setVisibility(View.INVISIBLE)
    }

    fun hideChildren(frameLayout: FrameLayout?) {

        if (frameLayout != null) {

            val childCount = frameLayout.childCount
            for (i in 0 until childCount) {
                frameLayout.getChildAt(i).visibility = View.INVISIBLE
                // Removing before posting leaves at most one pending hide run, and each call
                // pushes it back by 100 ms instead of stacking runs.
                handler.removeCallbacks(hideRunnable)
                handler.postDelayed(hideRunnable, 100)
            }
        }
    }
}
