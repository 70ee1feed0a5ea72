/*
 * Consumes an activity result and, by the type fixed at construction, passes its extras back to
 * the owner. Type 0 reads the id of a removed buddy and asks the owner's activity callback to
 * remove it. Every other type unpacks a saved buddy and its relationship, then reports them to the
 * owner's dialog callback. Both paths act only on RESULT_OK with a non-null intent, and the ?.
 * calls drop the result when a callback is null.
 */
package unnamed

import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import com.bellezo.app.framework.RelationshipModel
import com.bellezo.app.framework.getbuddy.GetBuddyData

class BuddyResultCallback(val owner: BuddiesResultOwner,val type : Int) :ActivityResultConsumer {
    override fun accept2(value: Any?) {
        val result = value as ActivityResult
        when(type){
            0 -> {
                val data = result.data
                if (result.resultCode == AppCompatActivity.RESULT_OK && data != null) {
                    if (data.hasExtra("userBuddyId")) {
                        val userBuddyId = data.getStringExtra("userBuddyId")
                        owner.activityCallback?.activity?.removeBuddy(userBuddyId)
                    }
                }
            }
            else ->{
                val data = result.data
                if (result.resultCode == AppCompatActivity.RESULT_OK && data != null) {
                    val getBuddyData =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // On API 33 (TIRAMISU) and up, the typed getSerializableExtra is used;
                            // older versions use the deprecated form with a cast. Either form
                            // yields null when the extra is absent.
                            data.getSerializableExtra("GetBuddyData", GetBuddyData::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            data.getSerializableExtra("GetBuddyData") as GetBuddyData?
                        }

                    val relationshipModel =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data.getSerializableExtra("RelationshipModel", RelationshipModel::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            data.getSerializableExtra("RelationshipModel") as RelationshipModel?
                        }

                    val isAddedFromManually = data.getBooleanExtra("isAddedFromManually", false)
                    owner.dialogCallback?.onBuddySaved(getBuddyData,relationshipModel,isAddedFromManually)
                }
            }
        }
    }

}
