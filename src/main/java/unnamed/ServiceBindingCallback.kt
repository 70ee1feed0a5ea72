package unnamed

/**
 * Given the provider that later events are handed to (CallbackAdapter3).
 */
interface ServiceBindingCallback {
    fun attachProvider(provider: com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler)
}
