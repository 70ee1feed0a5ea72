package unnamed

/**
 * Asked to show a progress indicator (CallbackAdapter3).
 */
interface ProgressCallback {
    fun showProgress()

    fun showProgressDialog()
}
