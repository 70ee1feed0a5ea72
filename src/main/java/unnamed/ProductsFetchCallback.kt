package unnamed

import com.bellezo.app.activities.membership.ActShareSubscription
import io.fenteno.models.PLYProduct

/**
 * Told the store's products (written from its caller, ActShareSubscription, kind 13). FentenoHelper
 * keeps the list for the upgrade offer of that screen, which shows no products itself.
 */
class ProductsFetchCallback(val activity: ActShareSubscription, val kind: Int) : ProductListCallback {
    override fun onSuccess(list: List<PLYProduct>?) {}
}
