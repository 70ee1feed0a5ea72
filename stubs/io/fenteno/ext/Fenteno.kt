// Stand-in for the paywall SDK's entry point (io.fenteno.ext.Fenteno): plans, subscriptions, attributes and the paywall view, over the real Play Billing client and no paywall server.
package io.fenteno.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import io.fenteno.google.BillingRepository
import io.fenteno.managers.PLYManager
import io.fenteno.managers.PLYSessionManager
import io.fenteno.models.PLYError
import io.fenteno.models.PLYPlan
import io.fenteno.models.PLYProduct
import io.fenteno.models.PLYSubscription
import io.fenteno.models.PLYSubscriptionData
import io.fenteno.storage.userData.PLYUserAttributeSource
import io.fenteno.storage.userData.PLYUserAttributeType
import io.fenteno.storage.userData.PLYUserAttributeValue
import io.fenteno.storage.userData.PLYUserDataStorage
import io.fenteno.storage.userSubscriptions.PLYUserSubscriptionsStorage
import io.fenteno.views.presentation.PLYPresentationView
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object Fenteno {

    /** Told when a user attribute is set or removed. */
    internal interface UserAttributeListener {
        fun onUserAttributeSet(key: String, type: PLYUserAttributeType, value: Any, source: PLYUserAttributeSource)
        fun onUserAttributeRemoved(key: String, source: PLYUserAttributeSource)
    }

    internal var userAttributeListener: UserAttributeListener? = null

    internal var paywallActionsInterceptor: ((PLYPresentationInfo?, PLYPresentationAction, PLYPresentationActionParameters, (Boolean) -> Unit) -> Unit)? = null
        private set

    /** The products the paywall offers; the stand-in has no paywall server, so it starts empty. */
    private val products = mutableListOf<PLYProduct>()

    private var billing: BillingRepository? = null

    private val scope = CoroutineScope(Dispatchers.Main)

    internal fun billing(context: Context): BillingRepository {
        if (PLYManager.safeContext == null) {
            PLYManager.init(context)
            PLYSessionManager.startSession()
            scope.launch {
                PLYUserDataStorage.loadUserData()
                PLYUserSubscriptionsStorage.loadUserSubscriptions()
            }
        }
        return billing ?: BillingRepository(context).also { billing = it }
    }

    /** Every product with its plans; each plan carries its store product when the store answers. */
    suspend fun allProducts(): List<PLYProduct> {
        val list = synchronized(products) { products.toList() }
        val context = PLYManager.safeContext ?: return list
        suspendCancellableCoroutine { continuation ->
            billing(context).fetchStoreProducts(list.flatMap { it.plans }) {
                if (continuation.isActive) continuation.resume(Unit)
            }
        }
        return list
    }

    /** The plan whose vendor id is [vendorId], or null. */
    suspend fun plan(vendorId: String): PLYPlan? =
        allProducts().flatMap { it.plans }.firstOrNull { it.vendorId == vendorId }

    /** The user's active subscriptions (with their plan and product); none unless a store purchase was made. */
    fun userSubscriptions(invalidateCache: Boolean, completion: (List<PLYSubscriptionData>?, PLYError?) -> Unit) {
        scope.launch {
            val products = allProducts()
            val subscriptions = PLYUserSubscriptionsStorage.getActiveSubscriptions().map { data ->
                val product = products.firstOrNull { p -> p.plans.any { it.publicId == data.data.planId } }
                val plan = product?.plans?.firstOrNull { it.publicId == data.data.planId }
                data.copy(plan = plan ?: data.plan, product = product ?: data.product)
            }
            completion(subscriptions, null)
        }
    }

    fun setAttribute(attribute: Attribute, value: String) {
        PLYUserDataStorage.setUserAttribute(attribute.name.lowercase(), PLYUserAttributeValue.StringValue(value), PLYUserAttributeSource.FENTENO)
    }

    /** Lets the app see each paywall button action first; the action runs only once the app calls proceed(true). */
    fun setPaywallActionsInterceptor(
        interceptor: ((PLYPresentationInfo?, PLYPresentationAction, PLYPresentationActionParameters, (Boolean) -> Unit) -> Unit)?
    ) {
        paywallActionsInterceptor = interceptor
    }

    /** The paywall of [properties]'s placement; [callback] gets the outcome (PURCHASED only when the store sold the plan). */
    fun presentationView(
        context: Context,
        properties: PLYPresentationProperties? = null,
        callback: ((PLYProductViewResult, PLYPlan?) -> Unit)? = null,
    ): View {
        billing(context)
        val presentationProperties = properties ?: PLYPresentationProperties()
        presentationProperties.resultHandler = callback
        val view = PLYPresentationView(context, presentationProperties)
        scope.launch { view.showPlans(allProducts().flatMap { it.plans }) }
        return view
    }

    /** Buys [plan] through the store; the subscription is recorded only when the store reports it bought. */
    internal fun purchase(activity: Activity, plan: PLYPlan, completion: (Boolean, PLYError?) -> Unit) {
        billing(activity).purchase(activity, plan) { purchase, error ->
            if (purchase != null) {
                val subscription = PLYSubscriptionData(
                    data = PLYSubscription(id = purchase.orderId, planId = plan.publicId, purchasedAt = io.fenteno.views.getCurrentDate(), plan = plan),
                    plan = plan,
                )
                PLYUserSubscriptionsStorage.setActiveSubscriptions(PLYUserSubscriptionsStorage.getActiveSubscriptions() + subscription)
            }
            scope.launch { completion(purchase != null, error) }
        }
    }

    /** Looks up the store's purchases again; true when it still holds one. */
    internal fun restore(context: Context, completion: (Boolean) -> Unit) {
        billing(context).restore { purchases -> scope.launch { completion(purchases.isNotEmpty()) } }
    }

    internal fun Context.findActivity(): Activity? {
        var current: Context? = this
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    @JvmStatic
    fun c(listener: ProductListener, product: PLYProduct?): Any {
        listener.onSuccess(product)
        return Unit
    }

    @JvmStatic
    fun f(listener: ProductListener, throwable: Throwable): Any {
        listener.onFailure(throwable)
        return Unit
    }

    @JvmStatic
    fun g(listener: ProductsListener, products: List<PLYProduct>?): Any {
        listener.onSuccess(products)
        return Unit
    }

    @JvmStatic
    fun j(listener: ProductsListener, throwable: Throwable): Any {
        listener.onFailure(throwable)
        return Unit
    }
}
