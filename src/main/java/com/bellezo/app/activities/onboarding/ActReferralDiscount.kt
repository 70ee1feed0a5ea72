/*
 * Builds the onboarding screen shown after sign-in. It picks the toolbar title, images, headline,
 * body and button text from the stored account source and, for some sources, from the referral
 * state saved in preferences. onCreate inflates the layout and branches on the account-source
 * string. For the referral cases it hands off to applyReferralContent, which fills the same views
 * and records a referral analytics event using the map it is given. Afterwards onCreate records a
 * second event naming the account source and wires the next button to a ScreenClickListener.
 */
package com.bellezo.app.activities.onboarding

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.helper.Constant
import velretor.com.blellibrary.clever.CleverTapConstant
import unnamed.AppUtils
import unnamed.CleverTapTracker
import unnamed.InsightsViewHolder
import unnamed.PrefsHelper
import unnamed.ScreenClickListener
import unnamed.StringUtils2

class ActReferralDiscount : ActBase() {
    /**
     * Set in onCreate before any view is written; every view write goes through safe calls, so
     * writes made while it is null are skipped.
     */
    var binding: InsightsViewHolder? = null

    companion object {
        const val UNSET_VALUE = 0
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InsightsViewHolder.inflate(layoutInflater)
        setContentView(binding?.root)
        // Only applyReferralContent fills this map, so the referral event carries the source and
        // partner keys chosen there.
        val param = HashMap<String, String>()
        val referrerSource = PrefsHelper.getString("referrer_source", "")
        // The source is compared as a string; any value other than the four handled below matches
        // no branch, which leaves the layout's default texts and visibility as they are.
        val source = PrefsHelper.getString("ACCOUNT_SOURCE", "")
        when (source) {
            "3" -> {
                binding?.txtToolbarTitle?.text = "Welcome to OtoZen!"
                binding?.imgOZAceable?.visibility = View.VISIBLE
                binding?.imgFeature?.visibility = View.GONE
                binding?.txtTitle?.text = "Aceable Account is Linked"
                binding?.txtDesc?.text = "Your account from Aceable is successfully linked. You’re all set to start using OtoZen and explore its features."
                binding?.txtNext?.text = "Got it!"
            }

            "4" -> {
                binding?.txtToolbarTitle?.text = "Welcome to OtoZen!"
                binding?.imgOZAceable?.visibility = View.GONE
                binding?.imgFeature?.visibility = View.GONE
                binding?.txtTitle?.text = "Zutobi Account is Linked"
                binding?.txtDesc?.text = "It looks like your subscription was created through a third-party service Aceable. Your account is linked to this service for managing your subscription.\n\nTo update or manage your subscription, please visit the service provider's platform."
                binding?.txtNext?.text = "Let’s get started"
            }

            "2" -> {
                // With an empty default, a missing validity value keeps this account on the
                // linked-account text.
                val referrerValidity = PrefsHelper.getString("referrer_validity", "")
                // Referral content is shown only when all three hold: free membership, a stored
                // validity value, and the skip flag still at its default "0". Otherwise the
                // linked-account text is used and no referral event is recorded.
                if (App.membershipType == Constant.MemberShipType.FREE && referrerValidity.isNotEmpty() && PrefsHelper.getString("is_skip_discount", "0") == "0") {
                    applyReferralContent(referrerSource, param)
                } else {
                    binding?.txtToolbarTitle?.text = "Welcome to OtoZen!"
                    binding?.imgFeature?.visibility = View.VISIBLE
                    binding?.txtTitle?.text = "OtoZen Website Account is Linked"
                    binding?.txtDesc?.text = "Your account from OtoZen Website is successfully linked. You’re all set to start using OtoZen and explore its features."
                    binding?.txtNext?.text = "Got it!"
                }
            }

            "1" -> {
                // This source goes to the referral content with no membership or skip check, so it
                // records the referral event whatever the membership type.
                applyReferralContent(referrerSource, param)
            }
        }
        // Maps the source to an analytics label; "1" and any unknown or empty source share the
        // else label. For example, "2" gives OZ_WEB, while both "1" and "" give OZ_APP.
        val nAccountSource: String = when (source) {
            "2" -> CleverTapConstant.OnBoardingModule.AccountSource.OZ_WEB.message
            "4" -> CleverTapConstant.OnBoardingModule.AccountSource.ZUTOBI.message
            "3" -> CleverTapConstant.OnBoardingModule.AccountSource.ACEABLE.message
            else -> CleverTapConstant.OnBoardingModule.AccountSource.OZ_APP.message
        }
        val param2 = HashMap<String, String>()
        param2["source"] = nAccountSource
        // The lock covers only fetching the instance; track runs after the lock is released, and a
        // null instance skips the event.
        synchronized(CleverTapTracker::class.java) {
            CleverTapTracker.getInstance()
        }?.track(CleverTapConstant.CleverTapModule.ONBOARDING, param2, CleverTapConstant.OnBoardingModule.OnBoardingEvents.USER_ACCOUNT_SOURCE_SCREEN)
        // Set after all branches, so the button is wired whichever content was shown.
        binding?.txtNext?.setOnClickListener(
            ScreenClickListener(
                this, 12
            )
        )
    }

    /**
     * Fills the title, description, button and images for a referral, adds "source" and "partner"
     * entries to param, then records the referral event with it; it relies on the binding already
     * being inflated.
     */
    fun applyReferralContent(referrerSource: String, param: HashMap<String, String>) {
        // The referrer counts as valid if App.isReferrerValid says so, or if referrer_validity is
        // "0" or absent, since the default is "0". So the expired text appears only for a stored
        // non-"0" value with a failed check.
        val isValidReferrer =
            App.isReferrerValid("") || PrefsHelper.getString("referrer_validity", "0") == "0"
        if (!isValidReferrer) {
            binding?.txtTitle?.let {
                StringUtils2.setNamedText(
                    AppUtils.getFirstWord(App.userName), ", Referral Link Has Expired", it
                )
            }
            // The expired branch changes only the title and description; the toolbar, images and
            // button keep the layout's values.
            binding?.txtDesc?.text = "Sorry, the link you used is no longer active."
            param["source"] = CleverTapConstant.OnBoardingModule.ReferralSource.EXPIRED_LINK.message

            // The partner is still recorded for expired links, matched the same way as in the
            // valid branch, with the OTOZEN label as fallback.
            if (referrerSource.isNotEmpty() && referrerSource == Constant.RefSourceType.ACEABLE.id) {
                param["partner"] = CleverTapConstant.OnBoardingModule.ReferralPartner.ACEABLE.message
            } else if (referrerSource.isNotEmpty() && referrerSource == Constant.RefSourceType.INDIE_APP_SANTA.id) {
                param["partner"] = CleverTapConstant.OnBoardingModule.ReferralPartner.INDIE_APP_SANTA.message
            } else {
                param["partner"] = CleverTapConstant.OnBoardingModule.ReferralPartner.OTOZEN.message
            }
        } else {
            // Set first as a default; both partner branches overwrite it, so only the generic
            // referral branch keeps it.
            binding?.txtToolbarTitle?.text = "Special Referral Discount"
            if (referrerSource.isNotEmpty() && referrerSource == Constant.RefSourceType.ACEABLE.id) {
                binding?.txtToolbarTitle?.text = "Welcome to OtoZen!"
                binding?.imgFeature?.visibility = View.VISIBLE
                binding?.imgOZAceable?.visibility = View.VISIBLE
                binding?.txtTitle?.text = "Thanks to Aceable, You’ve Unlocked Safer Journeys!"
                binding?.txtDesc?.let {
                    StringUtils2.setFormattedText(
                        "Hi ",
                        AppUtils.getFirstWord(App.userName),
                        "! You now have 30 days of OtoZen Premium—helping your family drive smarter and stay safer.",
                        it
                    )
                }
                binding?.txtNext?.text = "Start My Journey"
                binding?.txtBottomDesc?.text = "Enjoy Your Premium Access—Let’s Get Started!"
                param["partner"] = CleverTapConstant.OnBoardingModule.ReferralPartner.ACEABLE.message
            } else if (referrerSource.isNotEmpty() && referrerSource == Constant.RefSourceType.INDIE_APP_SANTA.id) {
                binding?.txtToolbarTitle?.text = "Welcome to OtoZen!"
                binding?.imgFeature?.visibility = View.VISIBLE
                binding?.imgOZAceable?.visibility = View.VISIBLE
                // Only this branch replaces the image; the other partner branch shows the layout's
                // own drawable.
                binding?.imgOZAceable?.setImageResource(R.drawable.ic_referral_screen_oz_logo)
                binding?.txtTitle?.text = "You’ve Unlocked a Super Deal 🎁"
                binding?.txtDesc?.let {
                    StringUtils2.setFormattedText(
                        "Hi ",
                        AppUtils.getFirstWord(App.userName),
                        "! Thanks to Indie App Santa, you’ve discovered an ultra-sweet deal on OtoZen—your family’s new partner in safe, stress-free driving.",
                        it
                    )
                }
                binding?.txtNext?.text = "Start My Journey"
                param["partner"] = CleverTapConstant.OnBoardingModule.ReferralPartner.INDIE_APP_SANTA.message
            } else {
                binding?.imgFeature?.visibility = View.VISIBLE
                binding?.txtTitle?.let {
                    StringUtils2.setNamedText(
                        AppUtils.getFirstWord(App.userName), ", Referral Offer Awaits!", it
                    )
                }
                binding?.txtDesc?.let {
                    StringUtils2.setFormattedText(
                        "Thanks to ", PrefsHelper.getString("referrer_name", ""), "'s referral, your exclusive discount is ready.", it
                    )
                }
                binding?.txtNext?.text = "Got it!"
                param["partner"] = CleverTapConstant.OnBoardingModule.ReferralPartner.OTOZEN.message
            }
            // Written after the branch, so every valid case records VALID_LINK whatever partner
            // was chosen.
            param["source"] = CleverTapConstant.OnBoardingModule.ReferralSource.VALID_LINK.message
        }

        // Both branches above set "source" and "partner", so this event always carries both keys;
        // the same lock pattern as in onCreate applies.
        synchronized(CleverTapTracker::class.java) {
            CleverTapTracker.getInstance()
        }?.track(CleverTapConstant.CleverTapModule.ONBOARDING, param, CleverTapConstant.OnBoardingModule.OnBoardingEvents.REFERRAL_DISCOUNT_SCREEN)
    }
}
