/*
 * Screen where the user deletes their account. The delete button stays disabled until the text
 * field holds the word "Delete". Pressing it sends the user id to the delete endpoint off the main
 * thread, with a loader shown meanwhile. On the main thread, success logs the app out, and an
 * error or unsuccessful response shows a toast.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.commonclass.CommonRequest
import io.reactivex.android.schedulers.AndroidSchedulers

@Suppress("DEPRECATION")
class DeleteAccountFragment : BaseFragment() {

    private val actions: MutableList<String?> = ArrayList()
    /**
     * Held so onViewCreated can reach the views inflated in onCreateView; null before inflation.
     */
    private var binding: FragDeleteAccountBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragDeleteAccountBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return

        binding.imgBack.setOnClickListener { popBackStack() }
        binding.txtDelete.setOnClickListener { deleteAccount() }
        // Starts disabled so a tap cannot trigger deletion before the confirmation word is typed.
        binding.txtDelete.isEnabled = false

        binding.edtChangeNumber.apply {
            doAfterTextChanged {
                // Trimmed, case-insensitive match, so " delete " or "DELETE" enables the button
                // and "Delete it" does not.
                binding.txtDelete.isEnabled = text.toString().trim().equals("Delete", true)
            }
        }

    }

    fun deleteAccount() {
        // Skips the request entirely when the hosting activity is not ready, so no loader is left
        // showing.
        if (!isActivityReady()) return

        showLoader()
        val commonRequest = CommonRequest()
        commonRequest.userId = userId

        ApiClient.getInstance()
            .api()
            .deleteUser(commonRequest.userId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response, throwable ->
                hideLoader()
                // A transport error and a response whose success flag is not true lead to the same
                // toast.
                if (throwable != null) {
                    throwable.printStackTrace()
                    showDeleteError()
                } else if (response?.success == true) {
                    App.instance.logout()
                } else {
                    showDeleteError()
                }
            }
    }

    private fun showDeleteError() {
        // Context is null once detached, in which case the toast is skipped.
        val context = context ?: return
        AppUtils.showToast(context, context.getString(R.string.sorry_something_went_wrong))
    }

    /** The delete-account emit failed: the loader shown for it is taken down. */
    fun onDeleteFailed() {
        hideLoader()
    }
}
