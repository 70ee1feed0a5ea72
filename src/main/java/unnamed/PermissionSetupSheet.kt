/*
 * Shows a bottom sheet that cannot be cancelled, listing setup permissions or device modes that
 * are still blocking, and lets the user grant them or open settings. onCreateView inflates the
 * layout and fills a UnionMessageBuilder binding by hand, throwing if a required view is absent.
 * onViewCreated wires the buttons, creates the step-list adapter and then calls
 * setupPermissionView. setupPermissionView rebuilds permissionList and chooses either a
 * single-entry layout with per-type text and steps or a multi-entry checklist of rows. Both result
 * launchers close the sheet when they return, and onDismiss clears App's safety checklist before
 * notifying sheetListener.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.permissionstatus.PermissionStatusClass
import com.bellezo.app.helper.Constant.PermissionEnum

@SuppressLint("SetTextI18n")
class PermissionSetupSheet : BaseDialogFragment() {
    /**
     * Assigned only in onCreateView, after every view lookup succeeds, and null before that.
     */
    var binding: UnionMessageBuilder? = null
    var sheetListener: SheetListener? = null
    var adapter: MultiTypeAdapter? = null
    /**
     * Replaced on every setupPermissionView call and read by the main button's click handler.
     */
    var permissionList = ArrayList<PermissionStatusClass>()
    /**
     * Passed to App to choose which permissions are checked; ALL is the default.
     */
    var permissionConsider = App.PermissionConsider.ALL

    /**
     * Registered as a field initializer, because the Activity Result API requires registration
     * before the fragment is created; the sheet closes whatever the result.
     */
    val permissionLauncher =
        registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions()
        ) {
            dismiss()
        }

    /**
     * Closes the sheet when an activity started through this launcher returns, regardless of its
     * result code.
     */
    val settingsLauncher =
        registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
        ) {
            dismiss()
        }

    /**
     * Needs the binding from onCreateView and the adapter from onViewCreated; while adapter is
     * null, every step-list update is skipped.
     */
    fun setupPermissionView(binding: UnionMessageBuilder) {
        // Assignment replaces the list, so the mode entries appended below do not build up across
        // calls.
        permissionList = App.instance.getPermissionStatusForSetupWizardList(permissionConsider, true)

        // RESTRICT_BACKGROUND_STATUS_ENABLED means background data is restricted for this app, so
        // an ungranted DATA_SAVER_MODE entry is added.
        if ((App.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)
                ?.restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED) {
            permissionList.add(
                PermissionStatusClass().apply {
                    permissionType = 1
                    permissionEnum = PermissionEnum.DATA_SAVER_MODE
                    isGranted = false
                }
            )
        }

        // Power saver is appended the same way whenever the helper reports it as on.
        if (AppUtils.isPowerSaveMode2()) {
            permissionList.add(
                PermissionStatusClass().apply {
                    permissionType = 1
                    permissionEnum = PermissionEnum.POWER_SAVER_MODE
                    isGranted = false
                }
            )
        }

        // With nothing left to ask for, the sheet closes and no layout is filled.
        if (permissionList.isEmpty()) {
            dismiss()
            return
        }

        // Exactly one entry gets the single layout with tailored text, while two or more use the
        // checklist layout in the else branch.
        if (permissionList.size == 1) {
            (binding.txtPermissionButton as TextView).text = "Enable now"
            (binding.lnrSinglePermission as LinearLayout).visibility = View.VISIBLE
            (binding.lnrMultiPermission as LinearLayout).visibility = View.GONE

            // Texts, the warning icon and the step list are cleared first, so a branch that sets
            // only some fields, or an enum with no branch, shows blanks rather than leftover
            // content.
            val permissionClass = permissionList[0]
            //single permission case
            (binding.imgWarning as ImageView).visibility = View.GONE
            (binding.txtTitle as TextView).text = ""
            (binding.txtPermissionTitle as TextView).text = ""
            (binding.txtPermissionDesc as TextView).text = ""
            (binding.txtBottomPermissionText as TextView).text = ""
            (binding.txtPermissionButton as TextView).text = ""
            // Only the data saver branch, the blocked activity branch and the location branch
            // refill the list afterwards.
            adapter?.let {
                it.items = arrayListOf<Any?>()
                it.notifyDataSetChanged()
            }

            if (permissionClass.permissionEnum == PermissionEnum.DATA_SAVER_MODE) {
                (binding.imgWarning as ImageView).visibility = View.GONE
                (binding.txtTitle as TextView).text = "Data Saver"
                (binding.txtPermissionTitle as TextView).text = "Disable ‘Data Saver’"
                (binding.txtPermissionDesc as TextView).text =
                    "To ensure uninterrupted functionality, disable Data Saver Mode for Roadwise. This enables safety features and secure connections with your loved ones."
                (binding.txtPermissionButton as TextView).text = "Go to Settings"

                // Data saver has no runtime permission to request, so only manual steps are
                // listed.
                val arrayList = arrayListOf<SpannableString>()
                arrayList += SpannableString("1. Go to Settings -> Mobile Network/\nNetwork & Internet/Connection -> \nData Saver/Data Usage and turn it off.")
                arrayList += SpannableString("2. App info -> Data -> Background Data, then enable it.")

                adapter?.let {
                    it.items = arrayList
                    it.notifyDataSetChanged()
                }
            } else if (permissionClass.permissionEnum == PermissionEnum.POWER_SAVER_MODE) {
                //power saver permission
                (binding.imgWarning as ImageView).visibility = View.VISIBLE
                (binding.txtTitle as TextView).text = "Power Saver"
                (binding.txtPermissionTitle as TextView).text = "Disable ‘Power Saver’"
                (binding.txtPermissionDesc as TextView).text =
                    "To ensure uninterrupted functionality, disable Power Saver Mode for Roadwise. This enables safety features and secure connections with your loved ones."
                (binding.txtPermissionButton as TextView).text = "Disable now"
            } else if (permissionClass.permissionEnum == PermissionEnum.BATTERY_OPTIMIZATION) {
                (binding.imgWarning as ImageView).visibility = View.VISIBLE
                (binding.txtTitle as TextView).text = "Battery optimization"
                (binding.txtPermissionTitle as TextView).text = "Disable Battery Optimization"
                (binding.txtPermissionDesc as TextView).text =
                    "Disable Battery Optimization so we can run in the background and keep you safe."
                (binding.txtBottomPermissionText as TextView).text = ""
                (binding.txtPermissionButton as TextView).text = "Disable now"
            } else if (permissionClass.permissionEnum == PermissionEnum.ACTIVITY_RECOGNITION) {
                // The result chooses between the in-app request ("Enable now") and the manual
                // settings flow; a null enum permission list becomes an empty array.
                val canShowPermissionDialog = AppUtils.canProceedWithPermissions(
                    activity,
                    permissionClass.permissionEnum?.permissionList ?: arrayOf()
                )

                (binding.imgWarning as ImageView).visibility = View.VISIBLE
                (binding.txtTitle as TextView).text = "Physical activity"
                (binding.txtPermissionTitle as TextView).text = "Enable ‘Physical Activity’"
                (binding.txtPermissionDesc as TextView).text =
                    "Roadwise uses activity access to determine when you're in a moving vehicle. It's never used to record any fitness data."
                (binding.txtBottomPermissionText as TextView).text = ""
                (binding.txtPermissionButton as TextView).text = "Enable now"
                // The button text "Go to Settings" set here is checked word for word by the click
                // handler to send the tap to settings.
                if (!canShowPermissionDialog) {
                    (binding.imgWarning as ImageView).visibility = View.GONE
                    (binding.txtPermissionDesc as TextView).text =
                        "Roadwise only uses activity access to determine when you're in a moving vehicle. We never record any fitness data."
                    (binding.txtPermissionButton as TextView).text = "Go to Settings"

                    val arrayList = arrayListOf<SpannableString>()
                    arrayList += SpannableString("1. In Settings, go to Roadwise")
                    arrayList += SpannableString("2. Tap Permissions")
                    arrayList += SpannableString("3. Turn on “Physical activity”")
                    adapter?.let {
                        it.items = arrayList
                        it.notifyDataSetChanged()
                    }
                }
            } else if (
                permissionClass.permissionEnum == PermissionEnum.LOCATION
                || permissionClass.permissionEnum == PermissionEnum.LOCATION_OS_10
                || permissionClass.permissionEnum == PermissionEnum.LOCATION_BACKGROUND
            ) {
                // Decides, as in the activity branch, whether location uses the in-app request or
                // the manual steps.
                val canShowPermissionDialog = AppUtils.canProceedWithPermissions(
                    activity,
                    permissionClass.permissionEnum?.permissionList ?: arrayOf()
                )

                // Stays empty unless a branch below adds steps; it is shown through the adapter at
                // the end of this branch.
                val arrayList = arrayListOf<SpannableString>()

                (binding.imgWarning as ImageView).visibility = View.VISIBLE
                (binding.txtTitle as TextView).text = "Location"
                // Defaults to the settings flow; a branch switches to "Enable now" only where the
                // dialog can still be shown.
                var buttonText = "Go to Settings"
                var title = ""
                var description = ""
                // Three version ranges: below Android 10, Android 11 and above, and the remaining
                // case, Android 10 itself.
                if (AppUtils.isBelowAndroid10()) {
                    title = "Set Location to ‘Allow’"
                    if (!canShowPermissionDialog) {
                        arrayList += SpannableString("1. In Settings, go to Roadwise")
                        arrayList += SpannableString("2. Tap 'Location permissions'")
                        arrayList += SpannableString("3. Toggle Location on")
                        description =
                            "Roadwise works in the background so you don't have the keep the app open when you're in a vehicle. Allow Location permissions to ensure our safety features are always working."
                    } else {
                        description =
                            "Roadwise works in the background so you don't have the keep the app open when you're in a vehicle. Allow location access to ensure our safety features are always working."
                        buttonText = "Enable now"
                    }
                } else if (AppUtils.isAndroid11OrAbove()) {
                    title = "Set Location to ‘All the time’"
                    // Three outcomes: a blocked dialog lists four settings steps; foreground
                    // location granted without background lists one step and keeps "Go to
                    // Settings"; any other case shows "Enable now" with no steps.
                    if (!canShowPermissionDialog) {
                        arrayList += SpannableString("1. In Roadwise app info, tap Permissions")
                        arrayList += SpannableString("2. Tap Location permissions")
                        arrayList += SpannableString("3. Select “Allow all the time”")
                        arrayList += SpannableString("4. Turn on “Precise Location”")
                    } else if (AppUtils.hasPermissions(PermissionEnum.LOCATION.permissionList)
                        && !AppUtils.hasPermissions(PermissionEnum.LOCATION_BACKGROUND.permissionList)
                    ) {
                        //background permission was denied show background permission
                        arrayList += SpannableString("1. Select “Allow all the time”")
                    } else {
                        buttonText = "Enable now"
                    }
                    description =
                        "Roadwise works in the background so you don't have the keep the app open when you're in a vehicle. Allow “All the time” location access to ensure our safety features are always working."
                } else {
                    // Only Android 10 reaches this branch, given the two checks above.
                    title = "Set Location to ‘Always’"
                    description =
                        "Roadwise works in the background so you don't have the keep the app open when you're in a vehicle. Allow ‘Always’ location access to ensure our safety features are always working."
                    if (!canShowPermissionDialog) {
                        arrayList += SpannableString("1. In Roadwise app info, tap Permissions")
                        arrayList += SpannableString("2. Tap Location permissions")
                        arrayList += SpannableString("3. Select “Allow all the time”")
                    } else {
                        buttonText = "Enable now"
                    }
                }

                (binding.txtPermissionTitle as TextView).text = title
                (binding.txtPermissionDesc as TextView).text = description
                (binding.txtBottomPermissionText as TextView).text =
                    "Roadwise privately and securely shares your location only with the contacts you select."
                (binding.txtPermissionButton as TextView).text = buttonText
                // The warning icon is hidden in the settings flow, as in the blocked activity
                // branch.
                if (!canShowPermissionDialog) {
                    (binding.imgWarning as ImageView).visibility = View.GONE
                }

                // Pushes the collected steps, which may be empty, to the adapter.
                adapter?.let {
                    it.items = arrayList
                    it.notifyDataSetChanged()
                }
            }
        } else {

            (binding.txtPermissionButton as TextView).text = "Ok"
            (binding.lnrSinglePermission as LinearLayout).visibility = View.GONE
            (binding.lnrMultiPermission as LinearLayout).visibility = View.VISIBLE

            (binding.lnrLocationPermission as LinearLayout).visibility = View.GONE
            (binding.lnrBatteryPermission as LinearLayout).visibility = View.GONE
            (binding.lnrPhysicalPermission as LinearLayout).visibility = View.GONE
            (binding.lnrDataSaver as LinearLayout).visibility = View.GONE
            (binding.lnrPowerSaver as LinearLayout).visibility = View.GONE
            (binding.txtBottomPermissionText as TextView).text = ""

            //many permissions
            permissionList.forEach {
                // Each entry reveals its own row; any enum without a case, the location variants
                // among them, falls to else, which shows the location row and its footer.
                when (it.permissionEnum) {
                    PermissionEnum.BATTERY_OPTIMIZATION -> {
                        (binding.lnrBatteryPermission as LinearLayout).visibility = View.VISIBLE
                    }

                    PermissionEnum.ACTIVITY_RECOGNITION -> {
                        (binding.lnrPhysicalPermission as LinearLayout).visibility = View.VISIBLE
                    }

                    PermissionEnum.DATA_SAVER_MODE -> {
                        (binding.lnrDataSaver as LinearLayout).visibility = View.VISIBLE
                    }

                    PermissionEnum.POWER_SAVER_MODE -> {
                        (binding.lnrPowerSaver as LinearLayout).visibility = View.VISIBLE
                    }

                    else -> {
                        (binding.txtBottomPermissionText as TextView).text =
                            "Roadwise privately and securely shares your location only with the contacts you select."
                        (binding.lnrLocationPermission as LinearLayout).visibility = View.VISIBLE
                    }
                }
            }
        }

    }

    override fun getThemeResId() = R.style.BottomSheetDialogTheme

    /**
     * Outside taps and the back button are both blocked, so the sheet closes only through dismiss
     * calls.
     */
    override fun createDialog(): Dialog {
        return com.google.android.material.bottomsheet.BottomSheetDialog(
            requireContext(),
            R.style.BottomSheetDialogTheme
        ).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            dismissWithAnimation = true
            setOnShowListener {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.setOnShowListener {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.frag_safety_check_list_bottom_sheet, container, false)
        // Views are looked up in order; the first one missing is reported by its id
        var missingId = R.id.imgWarning
        // return@run leaves only this block, and falling out of it reaches the throw below, while
        // full success returns root from the whole method.
        run {
            val imgWarning = ViewBindings.findChildViewById<ImageView>(view, R.id.imgWarning) ?: return@run
            missingId = R.id.lnrBatteryPermission
            val lnrBatteryPermission =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.lnrBatteryPermission) ?: return@run
            missingId = R.id.lnrDataSaver
            val lnrDataSaver = ViewBindings.findChildViewById<LinearLayout>(view, R.id.lnrDataSaver) ?: return@run
            missingId = R.id.lnrLocationPermission
            val lnrLocationPermission =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.lnrLocationPermission) ?: return@run
            // A root that is not a LinearLayout throws ClassCastException here rather than the
            // missing-view error.
            val root = view as LinearLayout
            missingId = R.id.lnrMultiPermission
            val lnrMultiPermission =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.lnrMultiPermission) ?: return@run
            missingId = R.id.lnrPhysicalPermission
            val lnrPhysicalPermission =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.lnrPhysicalPermission) ?: return@run
            missingId = R.id.lnrPowerSaver
            val lnrPowerSaver = ViewBindings.findChildViewById<LinearLayout>(view, R.id.lnrPowerSaver) ?: return@run
            missingId = R.id.lnrSinglePermission
            val lnrSinglePermission =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.lnrSinglePermission) ?: return@run
            missingId = R.id.rcvPermissionSetting
            val rcvPermissionSetting =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.rcvPermissionSetting) ?: return@run
            missingId = R.id.txtBottomPermissionText
            val txtBottomPermissionText =
                ViewBindings.findChildViewById<TextView>(view, R.id.txtBottomPermissionText) ?: return@run
            missingId = R.id.txtCancel
            val txtCancel = ViewBindings.findChildViewById<TextView>(view, R.id.txtCancel) ?: return@run
            missingId = R.id.txtPermissionButton
            val txtPermissionButton =
                ViewBindings.findChildViewById<TextView>(view, R.id.txtPermissionButton) ?: return@run
            missingId = R.id.txtPermissionDesc
            val txtPermissionDesc =
                ViewBindings.findChildViewById<TextView>(view, R.id.txtPermissionDesc) ?: return@run
            missingId = R.id.txtPermissionTitle
            val txtPermissionTitle =
                ViewBindings.findChildViewById<TextView>(view, R.id.txtPermissionTitle) ?: return@run
            missingId = R.id.txtTitle
            val txtTitle = ViewBindings.findChildViewById<TextView>(view, R.id.txtTitle) ?: return@run

            // The binding is stored only after every lookup succeeds, so a non-null binding always
            // has all of its fields set.
            val viewBinding = UnionMessageBuilder()
            viewBinding.root = root
            viewBinding.imgWarning = imgWarning
            viewBinding.lnrBatteryPermission = lnrBatteryPermission
            viewBinding.lnrDataSaver = lnrDataSaver
            viewBinding.lnrLocationPermission = lnrLocationPermission
            viewBinding.lnrMultiPermission = lnrMultiPermission
            viewBinding.lnrPhysicalPermission = lnrPhysicalPermission
            viewBinding.lnrPowerSaver = lnrPowerSaver
            viewBinding.lnrSinglePermission = lnrSinglePermission
            viewBinding.rcvPermissionSetting = rcvPermissionSetting
            viewBinding.txtBottomPermissionText = txtBottomPermissionText
            viewBinding.txtCancel = txtCancel
            viewBinding.txtPermissionButton = txtPermissionButton
            viewBinding.txtPermissionDesc = txtPermissionDesc
            viewBinding.txtPermissionTitle = txtPermissionTitle
            viewBinding.txtTitle = txtTitle
            binding = viewBinding
            return root
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Lets the base class close the sheet through the same dismiss path, which also reaches
     * onDismiss.
     */
    override fun dismissSheet() {
        dismiss()
    }

    /**
     * Every dismissal reaches this point, whether it comes from the cancel button, either launcher
     * or an empty list, so the checklist is always cleared before the listener runs.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        App.instance.safetyChecklist.clear()
        sheetListener?.onDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            (txtPermissionButton as TextView).setOnClickListener {
                // The battery optimization exemption is checked before anything the sheet shows;
                // while it is missing, the button only opens the system request and leaves the
                // sheet open.
                if (!AppUtils.isIgnoreBatteryOptimizationPermissionEnabled()) {
                    val intent = Intent(
                        Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                        Uri.parse("package:${requireActivity().packageName}")
                    )

                    startActivity(intent)
                    return@setOnClickListener
                }
                // The list may be empty if setupPermissionView has already dismissed the sheet.
                if (permissionList.isEmpty()) {
                    dismiss()
                    return@setOnClickListener
                }

                // Settings steps have no runtime request: PermissionClickListener opens their settings,
                // or the permission status screen when several are listed.
                if ((txtPermissionButton as TextView).text.toString() == "Go to Settings" || permissionList.any {
                        // A data saver or power saver entry forces this path even when several
                        // entries are listed, because neither can be requested at runtime.
                        it.permissionEnum == PermissionEnum.POWER_SAVER_MODE || it.permissionEnum == PermissionEnum.DATA_SAVER_MODE }) {
                    PermissionClickListener(this@PermissionSetupSheet, 0).onClick(it)
                    return@setOnClickListener
                }
                // Every listed entry's permissions are requested in one batch; !! throws if an
                // entry has no enum. The launcher's callback then closes the sheet.
                permissionLauncher.launch(permissionList.flatMap { it.permissionEnum!!.permissionList.asList() }.toTypedArray())
            }

            (txtCancel as TextView).setOnClickListener { dismiss() }

            (lnrSinglePermission as LinearLayout).visibility = View.GONE
            (lnrMultiPermission as LinearLayout).visibility = View.GONE
            (txtBottomPermissionText as TextView).text =
                "Roadwise privately and securely shares your location only with the contacts you select."

            activity
            // The adapter starts empty and is kept in the field so setupPermissionView can swap
            // its items.
            val permissionAdapter = MultiTypeAdapter(17)
            permissionAdapter.items = arrayListOf<Any?>()
            adapter = permissionAdapter
            (rcvPermissionSetting as RecyclerView).adapter = permissionAdapter
            adapter?.listener = { }

            // Runs last, so views, listeners and the adapter exist first; it overrides the hidden
            // layouts and footer text set just above, depending on the branch it takes.
            setupPermissionView(this)
        }

        // Applies the dialog animation style to the window, if there is one, after the content is
        // set up.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
    }
}
