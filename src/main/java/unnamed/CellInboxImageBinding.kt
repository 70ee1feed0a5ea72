package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bellezo.app.R

/**
 * Holds the views of layout cell_inbox_image (one image page of an inbox carousel), looked up once
 * by id when the binding is made.
 */
class CellInboxImageBinding(@JvmField val rootView: LinearLayout) : ViewBinding {
    @JvmField val image: ImageView = rootView.findViewById(R.id.image)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CellInboxImageBinding {
            val root = inflater.inflate(R.layout.cell_inbox_image, parent, false)
            if (attachToParent) parent?.addView(root)
            return CellInboxImageBinding(root as LinearLayout)
        }
    }
}
