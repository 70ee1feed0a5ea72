package unnamed

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Destination step; MultiCallback opens the place picker through locationLauncher.
 */
class ChooseDestinationFragment : BaseFragment() {
    val locationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    fun hideLoading() {
        hideLoader()
    }
}
