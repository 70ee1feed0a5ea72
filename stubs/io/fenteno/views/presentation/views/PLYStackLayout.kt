// Stand-in for the paywall SDK's stack layout (io.fenteno.views.presentation.views.PLYStackLayout): a LinearLayout kept within min/max sizes.
package io.fenteno.views.presentation.views

import android.content.Context
import android.widget.LinearLayout

class PLYStackLayout(context: Context) : LinearLayout(context) {
    private var minWidth = 0
    private var maxWidth = 0
    private var minHeight = 0
    private var maxHeight = 0

    /** Sizes in pixels; 0 means no bound. */
    fun setParams(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int) {
        this.minWidth = minWidth
        this.maxWidth = maxWidth
        this.minHeight = minHeight
        this.maxHeight = maxHeight
        minimumWidth = minWidth
        minimumHeight = minHeight
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSpec = widthMeasureSpec
        var heightSpec = heightMeasureSpec
        if (maxWidth > 0 && MeasureSpec.getSize(widthSpec) > maxWidth) {
            widthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST)
        }
        if (maxHeight > 0 && MeasureSpec.getSize(heightSpec) > maxHeight) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthSpec, heightSpec)
    }
}
