package unnamed

import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.fragments.loginphoneverification.CountryCodeBottomSheetDialog

/**
 * Hides the keyboard once the user starts scrolling the country list, so the list is not hidden
 * behind it.
 */
class CountryListListener(val dialog: CountryCodeBottomSheetDialog, val binding: ApiCallback2) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            ContextCompat.getSystemService(recyclerView.context, InputMethodManager::class.java)
                ?.hideSoftInputFromWindow(binding.edtSearch.windowToken, 0)
        }
    }
}
