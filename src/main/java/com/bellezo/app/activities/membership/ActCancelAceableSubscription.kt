package com.bellezo.app.activities.membership

import android.os.Bundle
import com.bellezo.app.R
import com.bellezo.app.activities.baseclass.ActBase
import unnamed.CancelSubscriptionBinding
import unnamed.ScreenClickListener

/**
 * A plan that came with an Aceable course is cancelled at Aceable; the button opens their site.
 */
class ActCancelAceableSubscription : ActBase() {

    lateinit var binding: CancelSubscriptionBinding

    override fun dispatch() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CancelSubscriptionBinding.inflate(layoutInflater, R.layout.act_cancel_aceable_subscription)
        setContentView(binding.root)
        binding.imgBack?.setOnClickListener { finish() }
        binding.txtDone?.setOnClickListener(ScreenClickListener(this, 5))
    }
}
