/*
 * Shows one buddy's profile, passed in the launching intent, and wires its actions. onCreate
 * builds the screen from a fixed set of required views and reads the buddy from the "data" extra.
 * It then fills the name, contact, initial and photo in bindBuddy and attaches click listeners,
 * whose behavior lives in BuddyProfileClickListener. showConfirmDialog opens a single
 * PhotoPreviewDialog for the buddy's id, with a handler bound back to this activity. buddyData is
 * null until onCreate finds the extra, and both bindBuddy and the dialog read it.
 */
package com.bellezo.app.activities.trip

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.customview.CircleImageView
import com.bellezo.app.framework.getbuddy.GetBuddyData
import unnamed.AppUtils
import unnamed.BaseDialogFragment
import unnamed.BuddyProfileClickListener
import unnamed.BuddyProfilePhotoHandler
import unnamed.PhotoPreviewDialog
import unnamed.IntentExtras
import unnamed.LayoutBinding
import unnamed.PicassoHolder
import unnamed.StringUtils2
import unnamed.ViewLookup

class ActEditBuddyProfile : ActBase() {
    /**
     * One listener instance, with argument 0, serves both the photo and its label; bindBuddy
     * attaches it to both.
     */
    val myClickListener: BuddyProfileClickListener = BuddyProfileClickListener(this, 0)
    lateinit var binding: LayoutBinding
    /**
     * Stays null when the intent has no "data" extra; bindBuddy then leaves the views unfilled,
     * and the dialog gets a null buddy id.
     */
    var buddyData: GetBuddyData? = null

    companion object {
        const val defaultMode: Int = 0

        @JvmStatic
        fun showConfirmDialog(activity: ActEditBuddyProfile, uri: String?) {
            val buddionRequest: BaseDialogFragment = PhotoPreviewDialog(
                activity.buddyData?.userBuddyId,
                uri,
                BuddyProfilePhotoHandler(activity)
            )
            // Looks up the class-name tag first, so a second call while the preview is showing
            // opens no duplicate.
            if (activity.supportFragmentManager.findFragmentByTag(PhotoPreviewDialog::class.java.name) == null) {
                buddionRequest.show(activity.supportFragmentManager, PhotoPreviewDialog::class.java.name)
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View = layoutInflater.inflate(R.layout.act_edit_buddy_profile, null, false)
        // Holds the id of the view being looked up, reported if it is missing
        var id = R.id.imgBack
        run views@{
            // Each lookup exits the run block on a missing view while id still holds that view's
            // id, so the throw below names the first absent one; for example, a missing txtTitle
            // reports R.id.txtTitle's resource name.
            val imgBack: ImageView = ViewLookup.findChildView(view, id) as ImageView? ?: return@views
            id = R.id.imgBuddyProfile
            val imgBuddyProfile: CircleImageView = ViewLookup.findChildView(view, id) as CircleImageView? ?: return@views
            id = R.id.lnrDeleteAccount
            val lnrDeleteAccount: LinearLayout = ViewLookup.findChildView(view, id) as LinearLayout? ?: return@views
            id = R.id.lnrName
            val lnrName: LinearLayout = ViewLookup.findChildView(view, id) as LinearLayout? ?: return@views
            id = R.id.lnrPhoneNumber
            // The phone row must exist in the layout but is not kept in the binding.
            ViewLookup.findChildView(view, id) as LinearLayout? ?: return@views
            id = R.id.txtDisconnectBuddy
            val txtDisconnectBuddy: TextView = ViewLookup.findChildView(view, id) as TextView? ?: return@views
            id = R.id.txtEditProfile
            val txtEditProfile: TextView = ViewLookup.findChildView(view, id) as TextView? ?: return@views
            id = R.id.txtFirstLatter
            val txtFirstLatter: TextView = ViewLookup.findChildView(view, id) as TextView? ?: return@views
            id = R.id.txtPhoneNumber
            val txtPhoneNumber: TextView = ViewLookup.findChildView(view, id) as TextView? ?: return@views
            id = R.id.txtTitle
            val txtTitle: TextView = ViewLookup.findChildView(view, id) as TextView? ?: return@views
            id = R.id.txtUserName
            val txtUserName: TextView = ViewLookup.findChildView(view, id) as TextView? ?: return@views
            val linearLayout: LinearLayout = view as LinearLayout
            this.binding = LayoutBinding(linearLayout, imgBack, imgBuddyProfile, lnrDeleteAccount, lnrName, txtDisconnectBuddy, txtEditProfile, txtFirstLatter, txtPhoneNumber, txtTitle, txtUserName, 0)
            setContentView(linearLayout)
            (this.binding.leftImage as ImageView).setOnClickListener(BuddyProfileClickListener(this, 1))
            // Without the extra, nothing is bound and the two row listeners below are never set.
            if (getIntent().hasExtra("data")) {
                // API 33 and later read the extra through IntentExtras; older versions use the
                // untyped getSerializableExtra.
                this.buddyData = if (Build.VERSION.SDK_INT >= 33) {
                    IntentExtras.getBuddyPayload(getIntent()) as GetBuddyData?
                } else {
                    getIntent().getSerializableExtra("data") as GetBuddyData
                }
                bindBuddy()
                (this.binding.secondaryLayout as LinearLayout).setOnClickListener(BuddyProfileClickListener(this, 2))
                (this.binding.tertiaryLayout as LinearLayout).setOnClickListener(BuddyProfileClickListener(this, 3))
            }
            // Normal exit; reaching the throw means a required view was missing.
            return
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    fun bindBuddy() {
        // Returns with the views untouched when no buddy was loaded.
        val getBuddyData2: GetBuddyData = this.buddyData ?: return
        (this.binding.quinaryText as TextView).setText(StringUtils2.concat("Manage ", AppUtils.getFirstWord(getBuddyData2.name)))
        (this.binding.quaternaryText as TextView).setText(getBuddyData2.contact)
        val textView: TextView = this.binding.lastView as TextView
        textView.setText(getBuddyData2.name)
        (this.binding.primaryText as TextView).setText(StringUtils2.concat("Disconnect ", AppUtils.getFirstWord(getBuddyData2.name)))
        // The initial is the first character of the shown name and is set only when the name is
        // non-empty; a name starting with "M" gives "M".
        if (textView.getText().toString().length > 0) {
            (this.binding.tertiaryText as TextView).setText("" + textView.getText().toString().get(0))
        }
        val imageView: CircleImageView = this.binding.editOrView as CircleImageView
        // Clears the image first, so a previous photo does not stay visible when this buddy has
        // none.
        imageView.setImageResource(0)
        val buddyPicUri: String? = AppUtils.getBuddyPicUri(this.buddyData)
        val textView2: TextView = this.binding.secondaryText as TextView
        // Null and empty URIs both count as no photo and give the "Add Photo" label.
        if (buddyPicUri.isNullOrEmpty()) {
            textView2.setText("Add Photo")
        } else {
            val requestCreator = PicassoHolder.getPicasso().load(buddyPicUri)
            // Picasso loads the URI scaled to 500 by 500 and center-cropped into the circle view,
            // and the label then reads "Edit Photo".
            requestCreator.resize(500, 500)
            requestCreator.centerCrop()
            requestCreator.into(imageView, null)
            textView2.setText("Edit Photo")
        }
        imageView.setOnClickListener(this.myClickListener)
        textView2.setOnClickListener(this.myClickListener)
    }
}
