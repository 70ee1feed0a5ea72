/*
 * Routes clicks on the profile-editing screen to one action, chosen by the index fixed when the
 * listener is built, so one class can serve several views. Some indexes close the screen or open
 * the activity's editing dialog. Two start ActOtoSetting with a "type" extra, and one logs a
 * CleverTap event before opening a web page. Any other index shows a photo-source picker, and
 * ProfilePhotoOptionListener handles the row the user picks.
 */
package unnamed

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.setting.ActEditProfile
import com.bellezo.app.activities.setting.ActOtoSetting
import com.bellezo.app.customview.CircleImageView
import velretor.com.blellibrary.clever.CleverTapConstant
import java.util.Objects

/**
 * index is read only in onClick, and only the values 0 to 5 have their own branch. Any other
 * value, including a negative one, falls through to the photo picker.
 */
class ActEditProfileClickListener(
    private val activity: ActEditProfile,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> activity.finish()
            1 -> activity.showEditingDialog("1")
            2 -> activity.showEditingDialog("2")
            3 -> {
                // Indexes 3 and 4 build the same intent and differ only in the "type" extra
                // string, so the started screen must tell the two flows apart by that value alone.
                val `in` = Intent(
                    Objects.requireNonNull(activity),
                    ActOtoSetting::class.java
                )
                `in`.putExtra("type", "UPDATE_NUMBER")
                activity.startActivity(`in`)
            }
            4 -> {
                val intent = Intent(
                    Objects.requireNonNull(activity),
                    ActOtoSetting::class.java
                )
                intent.putExtra("type", "DELETE_ACCOUNT")
                activity.startActivity(intent)
            }
            5 -> {
                // The tap is logged before the browser intent is started. When getInstance returns
                // null, the safe call skips logging and the page still opens.
                CleverTapTracker.getInstance()?.trackEvent(
                    CleverTapConstant.CleverTapModule.PROFILE,
                    HashMap(),
                    CleverTapConstant.ProfileModule.ProfileEvents.GS_TERMS_AND_PRIVACY_POLICY_TAPPED
                )
                val privacyPolicyIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://roadpal.example/pages/privacy-policy")
                )
                // FLAG_ACTIVITY_NEW_TASK is added to the view intent before it is started from the
                // activity.
                privacyPolicyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(privacyPolicyIntent)
            }
            else -> {
                // A non-null tag on the profile image selects the array that includes a remove
                // entry. A null tag offers only the gallery and camera entries.
                val animalNames: Array<String> =
                    if (activity.binding.imgProfile.tag != null)
                        activity.resources
                            .getStringArray(R.array.gallery_camera_remove)
                            else
                                activity.resources.getStringArray(R.array.gallery_camera)
                // Both typefaces are created from the app's assets again on every click that
                // reaches this branch; they are not kept between clicks.
                var typefaceBold =
                    Typeface.createFromAsset(
                        App.instance.assets,
                        "fonts/Manrope-Bold.ttf"
                    )
                var typefaceRegular =
                    Typeface.createFromAsset(
                        App.instance.assets,
                        "fonts/Manrope-SemiBold.ttf"
                    )

                val dialog: AlertDialogBuilder =
                    AlertDialogBuilder(activity)
                dialog.typefaceOfTitle = typefaceBold
                dialog.typefaceOfMessage = typefaceRegular
                // The spread passes each string of the chosen array as a separate vararg item, so
                // the picker shows the items in array order.
                dialog.setItems(*animalNames)
                dialog.setOnItemSelectedListener(ProfilePhotoOptionListener(activity))
                dialog.show()
            }
        }
    }
}
