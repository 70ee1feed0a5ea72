package com.bellezo.app.activities.baseclass

/**
 * The main-looper actions of ActBase, chosen by kind: 0 shows the offline notice, 1 checks the
 * connection again once the resumed screen has settled (posting the notice when offline).
 */
class InternetCheckRunnable(val activity: ActBase, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> activity.showInternetOffDialog()
            else -> activity.checkInternetConnection()
        }
    }
}
