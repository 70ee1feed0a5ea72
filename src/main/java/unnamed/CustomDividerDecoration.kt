/*
 * Draws a drawable divider under every RecyclerView item except the last, spanning the list's
 * width inside its left and right padding. getItemOffsets reserves bottom space equal to the
 * divider's intrinsic height, and onDraw paints the divider into that space, starting at each
 * child's bottom plus its bottom margin.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R

class CustomDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * onDraw draws nothing when this is null.
     */
    val divider: Drawable? = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.custom_divider)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Check if it's the last item in the list
        if (parent.getChildAdapterPosition(view)
            == state.getItemCount() - 1
        ) {
            // Don't add any offset for the last item
            outRect.set(0, 0, 0, 0)
        } else {
            // Add padding at the bottom of each item
            outRect.set(0, 0, 0, divider!!.intrinsicHeight)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        divider?.apply {
            val dividerLeft = parent.paddingLeft
            val dividerRight = parent.width - parent.paddingRight
            val childCount = parent.childCount

            // Counts attached children, not adapter items, so the bottom-most child currently laid
            // out gets no divider.
            for (i in 0 until childCount - 1) { // Skip last item
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams

                // Example: a child with bottom 200 and a 4 px bottom margin, under an 8 px high
                // divider, gets a divider from 204 to 212.
                val dividerTop = child.bottom + params.bottomMargin
                val dividerBottom = dividerTop + intrinsicHeight

                setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
                draw(canvas)
            }
        }
    }
}
