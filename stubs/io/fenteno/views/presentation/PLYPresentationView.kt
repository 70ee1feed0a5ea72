// Stand-in for the paywall SDK's paywall view (io.fenteno.views.presentation.PLYPresentationView): a stack with one button per plan, restore and close; every button goes through the app's actions interceptor.
package io.fenteno.views.presentation

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import io.fenteno.R
import io.fenteno.common.plyString
import io.fenteno.ext.Fenteno
import io.fenteno.ext.Fenteno.findActivity
import io.fenteno.ext.PLYEvent
import io.fenteno.ext.PLYEventProperties
import io.fenteno.ext.PLYLogger
import io.fenteno.ext.PLYPresentationAction
import io.fenteno.ext.PLYPresentationActionParameters
import io.fenteno.ext.PLYPresentationInfo
import io.fenteno.ext.PLYPresentationProperties
import io.fenteno.ext.PLYProductViewResult
import io.fenteno.models.HeaderButton
import io.fenteno.models.PLYError
import io.fenteno.models.PLYPlan
import io.fenteno.storage.userData.PLYUserDataStorage
import io.fenteno.views.getCurrentDate
import io.fenteno.views.presentation.containers.VStackView
import io.fenteno.views.presentation.models.Action
import io.fenteno.views.presentation.models.Button
import io.fenteno.views.presentation.models.Component
import io.fenteno.views.presentation.models.Stack
import io.fenteno.views.presentation.models.Style
import io.fenteno.views.presentation.models.Text
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.PurchaseCallback

class PLYPresentationView(context: Context, private val properties: PLYPresentationProperties) : FrameLayout(context) {

    private var plans: List<PLYPlan> = emptyList()

    private val info = PLYPresentationInfo(
        contentId = properties.contentId,
        presentationId = properties.presentationId,
        placementId = properties.placementId,
    )

    private val eventProperties = PLYEventProperties(
        displayedPresentation = properties.presentationId ?: properties.placementId,
        internalPresentationId = properties.presentationId ?: properties.placementId,
        placementId = properties.placementId,
        internalPlacementId = properties.placementId,
    )

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /** Lays the paywall out for [plans]; an empty list (no paywall server, no store) leaves only restore and close. */
    internal fun showPlans(plans: List<PLYPlan>) {
        this.plans = plans
        removeAllViews()
        val components = mutableListOf<Component>()
        plans.forEach { plan ->
            val price = plan.storeProduct?.price()
            components.add(Button(title = listOfNotNull(plan.name ?: plan.vendorId, price).joinToString(" - "), action = Action(type = "purchase", planId = plan.vendorId)))
        }
        if (plans.isEmpty()) {
            components.add(Text(text = context.plyString(R.string.ply_in_app_no_product_found_error)))
        }
        components.add(Button(title = "Restore", action = Action(type = "restore")))
        if (properties.displayCloseButton) {
            components.add(Button(title = "Close", action = Action(type = "close")))
        }
        val stack = VStackView(context, Stack(style = Style(width = "fill", height = "fill"), components = components))
        stack.setup(this)
        addView(stack.view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        PLYUserDataStorage.onPresentationDisplayed(PLYEvent.PresentationViewed(eventProperties), getCurrentDate())
        properties.onLoaded?.invoke(true)
    }

    /** The button of [button] was tapped: the app's interceptor decides whether the action runs. */
    internal fun onButton(button: Button) {
        val action = when (button.action?.type) {
            "purchase" -> PLYPresentationAction.PURCHASE
            "restore" -> PLYPresentationAction.RESTORE
            "close" -> PLYPresentationAction.CLOSE
            else -> PLYPresentationAction.NAVIGATE
        }
        val plan = plans.firstOrNull { it.vendorId == button.action?.planId }
        val parameters = PLYPresentationActionParameters(url = button.action?.url?.let { Uri.parse(it) }, plan = plan)
        val proceed: (Boolean) -> Unit = { run -> if (run) perform(action, parameters) }
        Fenteno.paywallActionsInterceptor?.invoke(info, action, parameters, proceed) ?: proceed(true)
    }

    private fun perform(action: PLYPresentationAction, parameters: PLYPresentationActionParameters) {
        val handler = properties.resultHandler
        when (action) {
            PLYPresentationAction.CLOSE -> {
                PLYUserDataStorage.onPresentationClosed(PLYEvent.PresentationClosed(eventProperties), getCurrentDate())
                properties.onClose?.invoke()
            }
            PLYPresentationAction.PURCHASE -> {
                val plan = parameters.plan ?: return
                val activity = context.findActivity() ?: return
                Fenteno.purchase(activity, plan) { bought, error ->
                    if (bought) {
                        (eventProperties.internalPresentationId)?.let {
                            PLYUserDataStorage.updateConvertedScreenEntity(it, eventProperties.internalPlacementId, getCurrentDate())
                        }
                        handler?.invoke(PLYProductViewResult.PURCHASED, plan)
                    } else if (error != PLYError.PaymentCancelled) {
                        PLYLogger.d("Purchase of ${plan.vendorId} not made: ${error?.message ?: error}")
                        showAlert(error?.message ?: context.plyString(errorText(error)))
                    }
                }
            }
            PLYPresentationAction.RESTORE -> Fenteno.restore(context) { restored ->
                if (restored) plans.firstOrNull()?.let { handler?.invoke(PLYProductViewResult.RESTORED, it) }
                else showAlert(context.plyString(R.string.ply_in_app_restore_status_nothing))
            }
            PLYPresentationAction.NAVIGATE -> parameters.url?.let {
                context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, it).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            else -> {}
        }
    }

    private fun errorText(error: PLYError?): Int = when (error) {
        PLYError.BillingUnavailable -> R.string.ply_google_billing_not_available
        PLYError.StoreProductNotAvailable -> R.string.ply_in_app_product_not_available_error
        PLYError.CloudServiceNetworkConnectionFailed -> R.string.ply_in_app_network_error
        PLYError.GoogleDeveloperError -> R.string.ply_google_developer_error
        PLYError.GoogleError -> R.string.ply_google_default_error
        else -> R.string.ply_in_app_unknown_error
    }

    private fun showAlert(message: String) {
        val activity = context.findActivity() ?: return
        if (activity.isFinishing) return
        android.app.AlertDialog.Builder(activity)
            .setTitle(R.string.ply_modal_alert_in_app_error_title)
            .setMessage(message)
            .setPositiveButton(R.string.ply_modal_alert_in_app_error_button, null)
            .show()
    }

    companion object {
        /** Buys the plan of [productVendorId] from this paywall; [callback] runs once the store sold it. */
        @JvmStatic
        fun i(view: PLYPresentationView, productVendorId: String?, subscriptionOfferId: String?, theme: String?, callback: PurchaseCallback): Any {
            val activity = view.context.findActivity() ?: return Unit
            MainScope().launch {
                val plan = Fenteno.plan(productVendorId ?: return@launch) ?: return@launch
                Fenteno.purchase(activity, plan) { bought, _ -> if (bought) callback.invoke() }
            }
            return Unit
        }

        /** A header button (close, restore) tapped: runs like the paywall's own buttons. */
        @JvmStatic
        fun l(view: PLYPresentationView, headerButton: HeaderButton, clicked: View) {
            view.onButton(Button(title = headerButton.title.orEmpty(), action = headerButton.action))
        }
    }
}
