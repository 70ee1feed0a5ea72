package unnamed

import io.fenteno.ext.Fenteno
import io.fenteno.models.PLYError
import io.fenteno.models.PLYProduct
import io.fenteno.models.PLYSubscriptionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app's access to the paywall SDK: its products and the user's subscription. With no store
 * purchase there is no subscription, so callbacks get onStop and the user stays unpaid.
 */
object FentenoHelper {

    private val scope = CoroutineScope(Dispatchers.Main)

    /** The last product list fetched; reused unless a refresh is asked for. */
    private var products: List<PLYProduct>? = null

    /** Callbacks waiting for the subscription fetch in progress; each is told once. */
    private val pendingCallbacks = ArrayList<SubscriptionCallback>()

    private var fetching = false

    /** Also told every subscription result, until set to null. */
    var listener: SubscriptionCallback? = null

    @JvmStatic
    fun getInstance(): FentenoHelper = this

    fun getAllProducts(callback: ProductListCallback) {
        getAllProducts(callback, false)
    }

    /** Gives [callback] the products, from the last fetch unless [forceRefresh] or none was made. */
    fun getAllProducts(callback: ProductListCallback, forceRefresh: Boolean) {
        val cached = products
        if (!forceRefresh && !cached.isNullOrEmpty()) {
            callback.onSuccess(cached)
            return
        }
        scope.launch {
            val list = Fenteno.allProducts()
            products = list
            callback.onSuccess(list)
        }
    }

    /** Fetches the user's subscriptions and tells [handler] the current one. */
    fun addStatusHandler(handler: SubscriptionCallback) {
        fetchSubscriptions(handler)
    }

    /** Fetches the user's subscriptions again (RefreshBuddyListTask kind 25) and tells [callback] the current one. */
    fun fetchSubscriptions(callback: SubscriptionCallback) {
        synchronized(pendingCallbacks) {
            pendingCallbacks.add(callback)
            if (fetching) return
            fetching = true
        }
        RefreshBuddyListTask(this, 25).run()
    }

    /** The answer of Fenteno.userSubscriptions (through BuddyTripListener kind 17): the first active subscription, if any. */
    fun onSubscriptionsResult(subscriptions: List<PLYSubscriptionData>?, error: PLYError?) {
        val callbacks: List<SubscriptionCallback>
        synchronized(pendingCallbacks) {
            callbacks = ArrayList(pendingCallbacks)
            pendingCallbacks.clear()
            fetching = false
        }
        val subscription = if (error == null) subscriptions?.firstOrNull() else null
        val listener = listener
        for (callback in if (listener != null) callbacks + listener else callbacks) {
            if (subscription != null) {
                callback.onSubscriptionUpdated(subscription)
            } else {
                callback.onStop()
            }
        }
    }
}
