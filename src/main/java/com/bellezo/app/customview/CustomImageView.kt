/*
 * Image view that tells a short tap from a long press on an SOS control. ACTION_DOWN records
 * pressStartTime and posts longPressRunnable after 200 ms, and ACTION_UP calls performClick, which
 * cancels that runnable and measures the press. A tap of 200 ms or less either cancels the SOS
 * flow or dials the country's emergency number. A longer press cancels the flow only when
 * longPressed is true. With no sosButtonHolder or sosButton set, neither path does anything.
 */
package com.bellezo.app.customview

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.sos.ActSosButton
import com.bellezo.app.helper.Constant.PlanType
import unnamed.AppUtils
import unnamed.ContextMessageRunnable
import unnamed.SosActivityHolder
import java.util.Calendar

class CustomImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private var pressStartTime: Long = 0
    private val handler: Handler = Handler()
    var longPressed = false
    /**
     * Runnable posted on each ACTION_DOWN and removed on up or cancel.
     */
    private val longPressRunnable = ContextMessageRunnable(this, context, 20)
    private var sosButtonHolder: SosActivityHolder? = null

    companion object {
        const val TAP_IDLE_STATE = 0
    }

    fun getSosButtonHolder(): SosActivityHolder? {
        return sosButtonHolder
    }

    fun setSosButtonHolder(sosButtonRef: SosActivityHolder?) {
        sosButtonHolder = sosButtonRef
    }



    override fun performClick(): Boolean {
        super.performClick()
        handler.removeCallbacks(longPressRunnable)
        // A down at 1000 ms and an up at 1150 ms gives 150 and counts as a tap, while 250 falls
        // into the long-press branch; the limit matches the 200 ms post delay.
        val pressDuration = Calendar.getInstance().getTimeInMillis() - pressStartTime
        if (pressDuration <= 200) {
            // Clicked
            sosButtonHolder?.sosButton?.let { sosButton->
                if(sosButton.buddyList.isNotEmpty()) {
                    ActSosButton.cancelSosFlow(sosButton)
                }else{
                    if(App.isUsCountry()) {
                        // In the US, users on a paid plan cancel the flow and return before
                        // dialing; free-plan users and users outside the US fall through to the
                        // dial.
                        if(App.getInstance().getCurrentPlan() != PlanType.FREE){
                            ActSosButton.cancelSosFlow(sosButton)
                            return true
                        }
                    }
                    val emergencyNumber  = AppUtils.getEmergencyNumberBasedOnCountry()
                    // The tap is tracked with the number before the dialer is opened.
                    ActSosButton.trackSosTap(emergencyNumber)
                    AppUtils.dialPhone(sosButton, emergencyNumber)
                }
            }

        } else {
            if (longPressed) {
                sosButtonHolder?.sosButton?.let { sosButton->
                    ActSosButton.cancelSosFlow(sosButton)
                }
            }
        }
        return true
    }

    /**
     * Every touch event is consumed; down, up and cancel are handled, and ACTION_CANCEL removes
     * the pending long-press runnable.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressStartTime = Calendar.getInstance().getTimeInMillis()
                handler.postDelayed(longPressRunnable, 200)
                return true
            }

            MotionEvent.ACTION_UP -> {
                performClick()
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(longPressRunnable)
                return true
            }
        }
        return true
    }
}
