package com.bellezo.app.activities.membership

import android.os.Bundle
import com.bellezo.app.R
import com.bellezo.app.activities.baseclass.ActBase
import unnamed.CancelSubscriptionBinding
import unnamed.FentenoHelper
import unnamed.ScreenClickListener
import unnamed.SubscriptionStatusHandler

/**
 * Closing step for a plan bought on the web: says until when the plan runs; Done leaves.
 */
class ActCancelWebSubscription : ActBase() {

    lateinit var binding: CancelSubscriptionBinding

    override fun dispatch() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CancelSubscriptionBinding.inflate(layoutInflater, R.layout.act_cancel_web_subscription)
        setContentView(binding.root)
        binding.txtDone?.setOnClickListener(ScreenClickListener(this, 6))
        FentenoHelper.getInstance().addStatusHandler(SubscriptionStatusHandler(this, 1))
    }
}
