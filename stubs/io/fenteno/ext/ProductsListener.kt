// Stand-in for the paywall SDK's Java callback for the product list (io.fenteno.ext.ProductsListener).
package io.fenteno.ext

import io.fenteno.models.PLYProduct

interface ProductsListener {
    fun onSuccess(products: List<PLYProduct>?)
    fun onFailure(throwable: Throwable)
}
