/*
 * A ViewModel that holds the streak list and buddy data in LiveData, so screens that share it
 * observe the same values. Both start unset and accept null.
 */
package com.bellezo.app.framework.insights.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.insights.StreakModel

class SharedInsightsViewModel : ViewModel() {
    val streakList: MutableLiveData<ArrayList<StreakModel>?> = MutableLiveData()
    val buddyData: MutableLiveData<GetBuddyData?> = MutableLiveData()
}
