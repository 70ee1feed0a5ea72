package unnamed

import android.text.Editable
import android.text.TextWatcher
import androidx.leanback.widget.SearchBar

/**
 * Library-internal branch of FieldTextWatcher (leanback's search bar query watcher; nothing in the
 * app constructs it), moved out verbatim.
 */
class SearchBarTextWatcher(private val viewBinding: Any, private val fragment: Any) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        val input = (viewBinding as SearchBar)
        if (input.O) {
            return
        }
        input.q.removeCallbacks(fragment as Runnable)
        input.q.post(fragment as Runnable)
    }
}
