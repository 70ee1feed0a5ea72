package com.bellezo.app.fragments.insights

import unnamed.BaseFragment

/**
 * A buddy's notification history (ByteValueBuilderC loads it).
 */
class BuddyNotificationsFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun hideProgressDialog(fragment: BuddyNotificationsFragment) {
            fragment.hideLoader()
        }
    }
}
