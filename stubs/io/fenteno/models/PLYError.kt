// Stand-in for the paywall SDK's errors (io.fenteno.models.PLYError).
package io.fenteno.models

sealed class PLYError : Exception() {
    override var message: String? = null

    object PaymentCancelled : PLYError()
    object GoogleError : PLYError()
    object BillingUnavailable : PLYError()
    object GoogleDeveloperError : PLYError()
    object CloudServiceNetworkConnectionFailed : PLYError()
    object StoreProductNotAvailable : PLYError()
    class Unknown : PLYError()
}
