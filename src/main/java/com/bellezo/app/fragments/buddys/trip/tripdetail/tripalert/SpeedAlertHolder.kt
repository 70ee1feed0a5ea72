package com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert

import androidx.fragment.app.Fragment

/** The speed alert page shown over the trip-alert screen (FragNotifyMe.alertHolder). */
class SpeedAlertHolder(@JvmField val fragment: Fragment)
