/*
 * Toggles an EditText between hidden and visible password text when the end icon is clicked. A
 * PasswordTransformationMethod is removed if present and set otherwise, the selection end read
 * before the toggle is restored, and then the holder refreshes. Nothing happens when the holder
 * has no EditText.
 */
package unnamed

import android.text.method.PasswordTransformationMethod
import android.view.View

/**
 * The password toggle end icon click (CheerClickListener kind 25, library internal), moved out of
 * CheerClickListener.
 */
class PasswordToggleClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val holder = target as PasswordToggleDelegate
        if (holder.editText != null) {
            val cursorPosition = holder.editText.selectionEnd
            if (holder.editText != null && (holder.editText.transformationMethod is PasswordTransformationMethod)) {
                holder.editText.setTransformationMethod(null)
            } else {
                holder.editText.setTransformationMethod(PasswordTransformationMethod.getInstance())
            }
            // selectionEnd is -1 when there is no selection, so only a real cursor position is put
            // back.
            if (cursorPosition >= 0) {
                holder.editText.setSelection(cursorPosition)
            }
            holder.refresh()
        }
    }
}
