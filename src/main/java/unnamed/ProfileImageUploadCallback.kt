package unnamed

import com.bellezo.app.activities.userprofile.ActAddProfile
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Answer of the profile picture upload (kind 2): the profile is saved once the upload ends. */
class ProfileImageUploadCallback(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val data: Any?) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        (target as ActAddProfile).saveProfile()
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        (target as ActAddProfile).saveProfile()
    }
}
