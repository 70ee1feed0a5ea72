package unnamed

import android.content.DialogInterface

/**
 * The object target must be depends on type. A mismatch throws ClassCastException only when the
 * button is clicked.
 */
class DialogClickListener(
    val target: Any?,
    val type: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        // type selects the action: 0 accept, 1 decline, otherwise close the activity
        when (type) {
            0 -> (target as () -> Any?)()
            1 -> (target as () -> Any?)()
            else -> (target as ActivityRef).activity.finish()
        }
    }
}
