// Stand-in for the paywall SDK's Java callback for one product (io.fenteno.ext.ProductListener).
package io.fenteno.ext

import io.fenteno.models.PLYProduct

interface ProductListener {
    fun onSuccess(product: PLYProduct?)
    fun onFailure(throwable: Throwable)
}
