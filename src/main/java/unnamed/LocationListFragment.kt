package unnamed

/**
 * The saved-locations list: its progress dialog and its pull-to-refresh indicator.
 */
interface LocationListFragment {
    fun hidePDialog()

    fun setRefreshing(refreshing: Boolean)

    companion object {
        @JvmStatic
        fun setRefreshingState(fragment: LocationListFragment, refreshing: Boolean) {
            fragment.setRefreshing(refreshing)
        }
    }
}
