package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import com.bellezo.app.fragments.loginphoneverification.FragLoginPhoneNumber

/**
 * The login screen's links: kind 0 opens the Terms of Service, any other kind the Privacy Policy.
 */
class LinkClickAction(val fragment: FragLoginPhoneNumber, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val url = if (kind == 0) "https://app.example/pages/terms-of-service" else "https://app.example/pages/privacy-policy"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // NEW_TASK lets the viewer start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        fragment.startActivity(intent)
    }
}
