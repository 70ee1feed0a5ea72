package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ResolveInfo
import android.view.View
import com.bellezo.app.R
import velretor.com.blellibrary.clever.CleverTapConstant
import java.util.Locale

/**
 * Handles the share buttons on a referral screen, with kind choosing the channel. Kind 0 builds an
 * email share intent, pins it to a Gmail activity when one is found, starts it and logs a share
 * event. Kind 1 shares through ReferralQrFragment.shareToApp with an empty package. Any other kind
 * looks up a messaging app and shares there as SMS, or shows a toast when none is found. The share
 * text is fixed at construction and reused on every click.
 */
class ShareOptionClickListener(
    val fragment: ReferralQrFragment,
    val shareText: String,
    val kind: Int
) : BaseClickListener() {
    override fun onViewClick(view: View) {
        when (this.kind) {
            0 -> {
                try {
                    // The intent carries a subject, an empty recipient array and the share text as
                    // plain text.
                    val intent: Intent = Intent("android.intent.action.SEND_MULTIPLE")
                    intent.setType("text/plain")
                    intent.putExtra("android.intent.extra.SUBJECT", "Refer a Friend")
                    intent.putExtra("android.intent.extra.EMAIL", arrayOf<String>())
                    intent.putExtra("android.intent.extra.TEXT", shareText)
                    // Only activities that can handle this exact intent are listed, so the search
                    // below picks among real share targets.
                    val list: MutableList<ResolveInfo> = fragment.requireActivity()
                        .getPackageManager()
                        .queryIntentActivities(intent, 0)
                    // Prefer the last Gmail activity that can handle the intent
                    var resolveInfo: ResolveInfo? = null
                    // The loop never breaks, so the last match wins. Example: if two activities
                    // qualify, the second in the list is used.
                    for (candidate in list) {
                        val packageName: String = candidate.activityInfo.packageName
                        val name: String = candidate.activityInfo.name
                        // A target matches when its package ends in ".gm" or its activity name
                        // contains "gmail" in any case.
                        if (packageName.endsWith(".gm") || name.lowercase(Locale.getDefault())
                                .contains("gmail")
                        ) {
                            resolveInfo = candidate
                        }
                    }
                    // With no match, the intent stays implicit and the system resolves it.
                    if (resolveInfo != null) {
                        intent.setClassName(
                            resolveInfo.activityInfo.packageName,
                            resolveInfo.activityInfo.name
                        )
                    }
                    // Tracking runs after startActivity, so the event is logged only when the
                    // launch did not throw.
                    fragment.startActivity(intent)
                    val hashMap: HashMap<String, Any?> = HashMap()
                    hashMap.put(
                        "source",
                        CleverTapConstant.UserModule.ShareSourceEnum.REFER_A_FRIEND.message
                    )
                    hashMap.put(
                        "social_media",
                        CleverTapConstant.UserModule.SocialMediaSourceEnum.EMAIL.message
                    )
                    AppUtils.trackUserEvent(
                        hashMap,
                        CleverTapConstant.UserModule.UserEvents.SOCIAL_MEDIA_SHARING
                    )
                } catch (e: java.lang.Exception) {
                    // Only a missing handler shows the "cannot open email" dialog; other failures
                    // are just printed.
                    if (e is ActivityNotFoundException) {
                        val alertDialogBuilder: AlertDialogBuilder =
                            AlertDialogBuilder(fragment.requireActivity())
                        alertDialogBuilder.title(R.string.can_not_open_email_title)
                        alertDialogBuilder.content(R.string.can_not_open_email_desc)
                        alertDialogBuilder.positiveText = fragment.getString(R.string.ok)
                        alertDialogBuilder.show()
                    }
                    e.printStackTrace()
                }
            }

            1 -> {
                // This passes an empty package with the MORE source, whereas the last branch
                // passes a resolved messaging package with the SMS source.
                ReferralQrFragment.shareToApp(
                    fragment,
                    this.shareText,
                    "",
                    CleverTapConstant.UserModule.SocialMediaSourceEnum.MORE.message
                )
            }

            else -> {
                val messagingPackage: String = AppUtils.getMessagingPackage()
                // A non-empty package name means a messaging app was found, so sharing goes there
                // and the method returns.
                if (messagingPackage!!.length > 0) {
                    ReferralQrFragment.shareToApp(
                        fragment,
                        this.shareText,
                        messagingPackage,
                        CleverTapConstant.UserModule.SocialMediaSourceEnum.SMS.message
                    )
                    return
                }

                // An empty package name falls through to this toast, and nothing is shared.
                AppUtils.showToastOnMain(
                    fragment.activity,
                    "Message app not found. Please install a messaging app to send messages."
                )
            }
        }
    }
}
