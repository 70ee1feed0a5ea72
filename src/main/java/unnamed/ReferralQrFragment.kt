/*
 * Fills a referral sheet and shares its text. onCreateView checks and binds the views and builds
 * share text from referralLink or a fallback install link. It writes the reward title, subtitle
 * and description from the stored yearly referral amount, or fixed $10 text, and hands the email,
 * share and text rows to ShareOptionClickListener with modes 0, 1 and 2. shareToApp sends plain
 * text through ACTION_SEND, optionally aimed at one package, then logs a social-media sharing
 * event. createDialog returns a bottom sheet that outside taps and back presses don't close.
 */
package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import velretor.com.blellibrary.clever.CleverTapConstant.UserModule.ShareSourceEnum
import velretor.com.blellibrary.clever.CleverTapConstant.UserModule.UserEvents

/**
 * Bottom sheet with the referral link and share options.
 */
class ReferralQrFragment : BaseBottomSheetFragment() {
    private var binding: FooterBinding? = null
    /**
     * The caller must set this before the view is created, since onCreateView reads it once;
     * JvmField exposes it to Java as a plain field.
     */
    @JvmField var referralLink: String? = null

    companion object {
        @JvmStatic
        fun shareToApp(activity: ReferralQrFragment, shareText: String, packageName: String, sourceName: String) {
            try {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_TEXT, shareText)
                intent.type = "text/plain"
                // An empty package name leaves the intent open to any app that handles plain text;
                // otherwise only that package can receive it.
                if (packageName.isNotEmpty()) {
                    intent.setPackage(packageName)
                }
                // resolveActivity returning null means no app can take the intent, so nothing
                // starts rather than throwing ActivityNotFoundException.
                if (intent.resolveActivity(App.instance.packageManager) != null) {
                    activity.startActivity(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Logged after the try block, so the event is sent whether or not an app was started
            // and whether or not an exception was caught.
            val logParams: HashMap<String, Any> = HashMap()
            logParams["source"] = ShareSourceEnum.REFER_A_FRIEND.message
            logParams["social_media"] = sourceName
            AppUtils.trackUserEvent(logParams, UserEvents.SOCIAL_MEDIA_SHARING)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.frag_referral_qr, container, false)

        val lnrEmail = view.findViewById<LinearLayout>(R.id.lnrEmail) ?: throw missingView(view, R.id.lnrEmail)
        val lnrShare = view.findViewById<LinearLayout>(R.id.lnrShare) ?: throw missingView(view, R.id.lnrShare)
        val lnrText = view.findViewById<LinearLayout>(R.id.lnrText) ?: throw missingView(view, R.id.lnrText)
        val txtCancel = view.findViewById<TextView>(R.id.txtCancel) ?: throw missingView(view, R.id.txtCancel)
        val txtDec = view.findViewById<TextView>(R.id.txtDec) ?: throw missingView(view, R.id.txtDec)
        val txtLink = view.findViewById<TextView>(R.id.txtLink) ?: throw missingView(view, R.id.txtLink)
        view.findViewById<TextView>(R.id.txtSave) ?: throw missingView(view, R.id.txtSave)
        val txtSubTitle = view.findViewById<TextView>(R.id.txtSubTitle) ?: throw missingView(view, R.id.txtSubTitle)
        val txtTermsConditions = view.findViewById<TextView>(R.id.txtTermsConditions)
            ?: throw missingView(view, R.id.txtTermsConditions)
        val txtTitle = view.findViewById<TextView>(R.id.txtTitle) ?: throw missingView(view, R.id.txtTitle)

        binding = FooterBinding(
            view as LinearLayout,
            lnrEmail,
            lnrShare,
            lnrText,
            txtCancel,
            txtDec,
            txtLink,
            txtSubTitle,
            txtTermsConditions,
            txtTitle,
        )

        // A null or empty link falls back to the install URL for the share text.
        val baseReferralLink: String = referralLink.takeIf { !it.isNullOrEmpty() }
            ?: "https://app.saferoute.example/install"

        val shareText: String = StringUtils2.concat(
            "Hi, I’ve been using SafeRoute to keep my family safe on the road, and I love it! I think you’ll find it just as useful. Use my link to get a 10% discount on your subscription. Tap here from your phone to install the app: ",
            baseReferralLink
        )

        val referralAmount: String = PrefsHelper.getString("referral_amount_yearly", "")!!
        if (referralAmount.isNotEmpty()) {
            StringUtils2.setConcatenatedText("Earn $", referralAmount, " Per Friend!", txtTitle)
            // In "$$referralAmount" the first $ is literal, so an amount of 25 reads "Share
            // SafeRoute—Get $25", and the title reads "Earn $25 Per Friend!".
            txtSubTitle.text = "Share SafeRoute—Get $$referralAmount"
            StringUtils.appendAndSetText(
                StringBuilder("Earn a $").append(referralAmount),
                " gift card emailed to you for every friend who subscribes, and they’ll get 10% off their SafeRoute subscription!",
                txtDec
            )
        } else {
            // Fallback text when no amount is stored
            txtTitle.text = "Earn $10 Per Friend!"
            txtSubTitle.text = "Share SafeRoute—Get $10"
            txtDec.text = "Earn a $10 gift card emailed to you for every friend who subscribes, and they’ll get 10% off their SafeRoute subscription!"
        }

        // Shows referralLink itself rather than the fallback, so without a link this field shows
        // no text.
        txtLink.text = referralLink

        // Terms & Conditions link, shown underlined
        txtTermsConditions.setOnClickListener(CheerClickListener(this, 26))
        // OR keeps the existing paint flags and adds underlining.
        txtTermsConditions.paintFlags = txtTermsConditions.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        txtCancel.setOnClickListener(CancelClickListener(this, 6))
        // All three rows share the same text; the mode 0, 1 or 2 tells ShareOptionClickListener
        // which route to use.
        lnrEmail.setOnClickListener(ShareOptionClickListener(this, shareText, 0))
        lnrShare.setOnClickListener(ShareOptionClickListener(this, shareText, 1))
        lnrText.setOnClickListener(ShareOptionClickListener(this, shareText, 2))

        return binding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun createDialog(): Dialog {
        val dialog: BottomSheetDialog = BottomSheetDialog(
            requireContext(),
            R.style.BottomSheetDialogTheme
        )
        // With outside taps and back presses ignored, the sheet stays open until code dismisses
        // it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // A dismiss first runs the sheet's collapse animation.
        dialog.dismissWithAnimation = true
        dialog.setOnShowListener(DialogShowListener(this, 4))
        return dialog
    }

    // Same error a generated view binding reports for a view missing from the layout.
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
