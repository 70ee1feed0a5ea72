package unnamed

import android.widget.TextView
import com.bellezo.app.activities.setting.ActEditProfile
import com.bellezo.app.framework.updateprofileresponse.UpdateProfileData
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The upload of a new profile picture from the edit-profile screen (CallbackHandler kind 5): once
 * the file is stored, the picture's address is kept and the label reads "Edit Photo". Written from
 * callers.
 */
class ProfilePicUploadObserver(
    @JvmField val activity: ActEditProfile,
    @JvmField val data: UpdateProfileData,
    @JvmField val flag: Boolean,
    @JvmField val kind: Int
) : SingleObserver<Response<ResponseBody>> {

    override fun onSubscribe(d: Disposable) {
        activity.disposables.add(d)
    }

    override fun onSuccess(response: Response<ResponseBody>) {
        activity.hideProgress()
        if (response.isSuccessful) {
            PrefsHelper.putString("PROFILE_PIC", data.profilePic)
            activity.binding.txtEditProfile.text = "Edit Photo"
        }
    }

    override fun onError(e: Throwable) {
        activity.hideProgress()
    }
}
