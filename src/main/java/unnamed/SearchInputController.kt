package unnamed

import android.widget.EditText

/**
 * A search screen part with an input field, told when its input has been cleared.
 */
interface SearchInputController {
    val searchInput: EditText?

    fun onSearchCleared()
}
