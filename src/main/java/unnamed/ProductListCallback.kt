package unnamed

import io.fenteno.models.PLYProduct

/**
 * Receives the paywall's product list from FentenoHelper.getAllProducts.
 */
fun interface ProductListCallback {
    fun onSuccess(list: List<PLYProduct>?)
}
