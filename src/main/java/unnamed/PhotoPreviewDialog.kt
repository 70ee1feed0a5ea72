package unnamed

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import java.io.File

/**
 * Shows a picked or taken photo before it is used: Save hands it on (copied to the buddy's picture
 * file when a buddy id is given) to the callback, Cancel closes the sheet and drops it.
 */
class PhotoPreviewDialog(
    private val buddyId: String?,
    private val imagePath: String?,
    private val callback: BuddyPhotoCallback,
) : BaseDialogFragment() {
    // Used when the framework re-creates the sheet: no photo, and Save has no one to tell.
    constructor() : this(null, null, BuddyPhotoCallback { })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = AppUtils.dpToPx(16f, context).toInt()
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.setPadding(padding, padding, padding, padding)

        val image = ImageView(context)
        image.adjustViewBounds = true
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        if (imagePath != null) {
            image.setImageBitmap(BitmapFactory.decodeFile(imagePath))
        }
        layout.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(280f, context).toInt()))

        val save = TextView(context)
        save.text = "Save"
        save.setPadding(0, padding, 0, 0)
        save.setOnClickListener(ScreenClickListener(this, 27))
        layout.addView(save)

        val cancel = TextView(context)
        cancel.text = "Cancel"
        cancel.setPadding(0, padding, 0, 0)
        cancel.setOnClickListener { dismissDialog() }
        layout.addView(cancel)
        return layout
    }

    /** Save: a buddy's photo is kept as that buddy's picture file; the path goes to the callback. */
    fun handleClick() {
        var path = imagePath
        val buddyFile = AppUtils.getBuddyPicFile(buddyId)
        if (path != null && buddyFile != null) {
            File(path).copyTo(buddyFile, true)
            path = buddyFile.absolutePath
        }
        callback.onPhotoPathChanged(path)
        dismissDialog()
    }
}
