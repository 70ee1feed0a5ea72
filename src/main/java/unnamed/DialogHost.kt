package unnamed

/** A screen that handles the action of a dialog it shows (DashboardDialogAction, through AppUtils.handleAction). */
interface DialogHost {
    fun onDialogAction()
}
