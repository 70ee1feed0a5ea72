/*
 * Shows the signed-in user's profile and lets them start edits and a profile picture upload.
 * onCreate inflates the layout, throws a NullPointerException naming any missing required view,
 * and keeps the views in binding. onResume then calls bindProfileData, which fills in the name,
 * phone, email, initial and photo from PrefsHelper and App and attaches the row click listeners,
 * so values changed elsewhere show on return. Edits open through showEditingDialog or
 * showNameDialog, and each skips showing when a dialog with the same tag is already present.
 * uploadProfilePic sends the picture's details to the API off the main thread and hands the result
 * to CallbackHandler on the main thread.
 */
package com.bellezo.app.activities.setting

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.customview.CircleImageView
import com.bellezo.app.framework.commonclass.CommonRequest
import java.io.File
import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.clever.CleverTapConstant.ProfileModule.ProfileEvents
import unnamed.ActSosButtonCancelBinding
import unnamed.ApiClient
import unnamed.BaseDialogFragment
import unnamed.CallbackHandler
import unnamed.CleverTapTracker
import unnamed.PhotoPreviewDialog
import unnamed.PicassoHolder
import unnamed.PrefsHelper
import unnamed.ActEditProfileClickListener
import unnamed.ProfileDialogCallback
import unnamed.EditProfileDialog as ProfileEditingDialog
import unnamed.SchedulerPool
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.ViewLookup

class ActEditProfile: ActBase() {

    lateinit var binding: ActSosButtonCancelBinding
    val clickListener = ActEditProfileClickListener(this, 6)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.act_edit_profile, null, false)
        val imgBack = ViewLookup.findChildViewById(view, R.id.imgBack) as ImageView?
            ?: throw missingView(view, R.id.imgBack)
        val imgProfile = ViewLookup.findChildViewById(view, R.id.imgProfile) as CircleImageView?
            ?: throw missingView(view, R.id.imgProfile)
        val lnrDeleteAccount = ViewLookup.findChildViewById(view, R.id.lnrDeleteAccount) as LinearLayout?
            ?: throw missingView(view, R.id.lnrDeleteAccount)
        val lnrEmail = ViewLookup.findChildViewById(view, R.id.lnrEmail) as LinearLayout?
            ?: throw missingView(view, R.id.lnrEmail)
        val lnrName = ViewLookup.findChildViewById(view, R.id.lnrName) as LinearLayout?
            ?: throw missingView(view, R.id.lnrName)
        val lnrPhoneNumber = ViewLookup.findChildViewById(view, R.id.lnrPhoneNumber) as LinearLayout?
            ?: throw missingView(view, R.id.lnrPhoneNumber)
        val lnrReadTermsConditions = ViewLookup.findChildViewById(view, R.id.lnrReadTermsConditions) as LinearLayout?
            ?: throw missingView(view, R.id.lnrReadTermsConditions)
        val txtEditProfile = ViewLookup.findChildViewById(view, R.id.txtEditProfile) as TextView?
            ?: throw missingView(view, R.id.txtEditProfile)
        val txtEmail = ViewLookup.findChildViewById(view, R.id.txtEmail) as TextView?
            ?: throw missingView(view, R.id.txtEmail)
        val txtFirstLatter = ViewLookup.findChildViewById(view, R.id.txtFirstLatter) as TextView?
            ?: throw missingView(view, R.id.txtFirstLatter)
        val txtPhoneNumber = ViewLookup.findChildViewById(view, R.id.txtPhoneNumber) as TextView?
            ?: throw missingView(view, R.id.txtPhoneNumber)
        // txtTitle only has to exist in the layout; it is not passed into binding.
        if (ViewLookup.findChildViewById(view, R.id.txtTitle) as TextView? == null) {
            throw missingView(view, R.id.txtTitle)
        }
        val txtUserName = ViewLookup.findChildViewById(view, R.id.txtUserName) as TextView?
            ?: throw missingView(view, R.id.txtUserName)
        val root = view as LinearLayout
        binding = ActSosButtonCancelBinding(root, imgBack, imgProfile, lnrDeleteAccount, lnrEmail, lnrName,
            lnrPhoneNumber, lnrReadTermsConditions, txtEditProfile, txtEmail, txtFirstLatter, txtPhoneNumber,
            txtUserName)
        setContentView(root)
        // Only the back button is wired here; the other click listeners are set in bindProfileData
        // on each resume.
        binding.imgBack.setOnClickListener(ActEditProfileClickListener(this, 0))
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just the first, so a name, email or photo changed while
        // another screen or dialog was in front is shown when the user comes back.
        bindProfileData()
    }


    fun showEditingDialog(str: String){
        val profileEditingDailog = ProfileEditingDialog()
        profileEditingDailog.photoCallback = ProfileDialogCallback(this)
        profileEditingDailog.editType = str
        // The tag check stops a second dialog from stacking on a quick double tap, but the
        // analytics event below still fires on each call, even when nothing is shown.
        if (supportFragmentManager.findFragmentByTag(ProfileEditingDialog::class.java.name) == null) {
            profileEditingDailog.show(supportFragmentManager, ProfileEditingDialog::class.java.name)
        }
        CleverTapTracker.getInstance()?.trackModuleEvent(CleverTapModule.PROFILE, HashMap(), ProfileEvents.PROFILE_DETAILS_EDITING_STARTED)
    }


    fun bindProfileData(){

        var binding = this.binding

        val name = PrefsHelper.getString("NAME", "")
        binding.txtUserName.setText(name)

        binding.txtPhoneNumber.setText(App.phone)
        val email = App.email
        binding.txtEmail.setText(email)

        // The initial is set only for a non-empty name, so "Maya" gives "M", while an empty name
        // leaves txtFirstLatter with whatever text it had before.
        if (binding.txtUserName.text.toString().length > 0) {
            val c = binding.txtUserName.text.toString().subSequence(0, 1).toString()
            binding.txtFirstLatter.setText(c)
        }

        binding.imgProfile.setOnClickListener(clickListener)
        binding.txtEditProfile.setOnClickListener(clickListener)

        val profilePickUrl = PrefsHelper.getString("PROFILE_PIC", "")
        // The view tag tracks the photo state: it holds the URL when a picture is shown and null
        // otherwise, matching the Edit Photo or Add Photo label.
        if (profilePickUrl != null && profilePickUrl.length > 0)
        {
            PicassoHolder.get().load(profilePickUrl).into(binding.imgProfile as CircleImageView, null)
            binding.imgProfile.setTag(profilePickUrl)
            binding.txtEditProfile.setText("Edit Photo")
        }else{
            binding.txtEditProfile.setText("Add Photo")
            binding.imgProfile.setTag(null)
        }
        // These listeners are replaced on every resume; each is the same listener class, told
        // apart by its number.
        binding.lnrDeleteAccount.setOnClickListener(ActEditProfileClickListener(this, 4))
        binding.lnrEmail.setOnClickListener(ActEditProfileClickListener(this, 2))
        binding.lnrName.setOnClickListener(ActEditProfileClickListener(this, 1))
        binding.lnrPhoneNumber.setOnClickListener(ActEditProfileClickListener(this, 3))
        binding.lnrReadTermsConditions.setOnClickListener(ActEditProfileClickListener(this, 5))
    }



    fun uploadProfilePic(path: String?, isDelete: Boolean){
        val req = CommonRequest()
        // isDelete is sent as "1" to remove the picture and as an empty string otherwise.
        req.isDelete = if (isDelete) "1" else ""
        req.userId = App.userId
        try {
            // With a null or empty path no file fields are set, and the request still goes out
            // with only the user id and the delete flag.
            if (path != null && path.length != 0) {
                val fileNameWithExtension = File(path).name
                val name = File(path).name
                // The extension is everything after the last dot, so "photo.edit.jpg" gives
                // "jpg" and a name with no dot gives the whole name.
                val substring = fileNameWithExtension.substring(name.lastIndexOf(".") + 1)
                req.fileExtension = substring
                // The size is the byte count as a decimal string; File.length() gives 0 for a file
                // that does not exist.
                req.fileSize = "" + File(path).length()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        showLoading()
        // The call runs on SchedulerPool.BACKGROUND and its result is observed on the main thread,
        // where CallbackHandler receives the path.
        ApiClient.getInstance().api().updateProfilePic(req).subscribeOn(
            SchedulerPool.BACKGROUND).observeOn(AndroidSchedulers.mainThread()).subscribe(CallbackHandler(this, path, false, 5))
    }

    // Builds the error thrown when a required view is absent from the inflated layout
    private fun missingView(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: ".plus(resourceName))
    }



    companion object{
        const val DEFAULT_STATE = 0

        @JvmStatic
        fun showNameDialog(profile: ActEditProfile, name: String) {
            val ow: BaseDialogFragment = PhotoPreviewDialog("", name, ProfileDialogCallback(profile))
            // This uses the same tag guard as showEditingDialog, so repeated calls show at most
            // one preview dialog.
            if (profile.supportFragmentManager.findFragmentByTag(PhotoPreviewDialog::class.java.name) == null) {
                ow.show(profile.supportFragmentManager, PhotoPreviewDialog::class.java.name)
            }
        }


        @JvmStatic
        fun sendProfilePicEvent(activity: ActEditProfile, path: String?){
            val eventValue = java.util.HashMap<String, Any>()
            // The profile property is "1" when a path is given and "0" when it is null or empty,
            // as after a removal.
            eventValue["profile_pic"] =
                if (path == null || path.isEmpty()) "0" else "1"
            CleverTapTracker.getInstance()?.pushProfile(false, eventValue)
        }
    }


}
