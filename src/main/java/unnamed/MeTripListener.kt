package unnamed

/**
 * One listener class for several screens; kind picks what it answers for. Kind 1: the teen drivers
 * of the Insights "Me" page (InsightsRunnable kind 5). Kind 16: the reported issues that
 * ReportedIssueSyncer.startSync fetched. Kind 20: the user's own streak trip list, whose rows open
 * the trip from [fragment].
 */
class MeTripListener(@JvmField val kind: Int) : io.reactivex.SingleObserver<Any> {

    @JvmField
    var target: Any? = null

    constructor(target: Any?, kind: Int) : this(kind) {
        this.target = target
    }

    /** The screen that owns the list this listener serves. */
    val fragment: Any?
        get() = target

    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {}

    /** Kind 4: the debug screen's region update; the screen's loader is hidden and the outcome shown. */
    override fun onSuccess(value: Any) {
        if (kind == 1) {
            // The drivers fill the page's lists, which then loads its insights again.
            val insightsFragment = target as com.bellezo.app.fragments.insights.FragInsightsMe
            insightsFragment.hideLoader()
            TeenDriverListTask(6, LicensingLogsActionHandler(insightsFragment), (value as com.bellezo.app.framework.GetTeenDriveResponse).data).run()
        }
        if (kind == 16) {
            // The reported issues update the stored trips off the main thread; the sync then ends.
            io.reactivex.Completable.fromAction(ReportedIssueApplyAction(this, value))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe()
        }
        if (kind == 4) {
            val debugFragment = target as TestDebugFragment
            debugFragment.hideLoader()
            val commonClass = value as com.bellezo.app.framework.commonclass.CommonClass
            if (commonClass.success) {
                AppUtils.showToast(debugFragment.requireContext(), "Region updated successfully")
            }
        }
    }

    override fun onError(e: Throwable) {
        if (kind == 1) {
            (target as com.bellezo.app.fragments.insights.FragInsightsMe).hideLoader()
        }
        if (kind == 4) {
            (target as TestDebugFragment).hideLoader()
        }
        e.printStackTrace()
    }
}
