/*
 * Builds a debug settings screen. onCreateView inflates the layout, reads stored preferences and a
 * JSON settings object to set each toggle's selected state and field text, and attaches numbered
 * click listeners that carry the actual actions. sendPurchaseRequest and sendRegionRequest show a
 * loader, post to the API off the main thread and deliver results to callbacks on the main thread.
 * A picked file's URI comes back through onActivityResult and is read by a cursor loader. Socket
 * listeners added in onCreateView are removed in onDestroyView, and onDestroy writes the timers
 * and the rest of the settings object back to preferences.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.FragSettingResponse;
import com.bellezo.app.framework.commonclass.CommonRequest;
import com.bellezo.app.helper.Constant;
import com.bellezo.app.helper.socket.SocketHelper;

import java.util.Calendar;
import java.util.Objects;

public class TestDebugFragment extends BaseFragment implements View.OnClickListener, LoaderManager.LoaderCallbacks {
    public static final int DEFAULT_INDEX = 0;
    public MaterialButton clearButton;
    public MaterialButton goldButton;
    /**
     * Set from the picked file's intent data in onActivityResult and passed to the loader under
     * the key URI.
     */
    public Uri selectedFileUri;
    public CsvExportCallback exportListener;
    public ImageView kmToggle;

    public ImageView mileToggle;

    public ImageView tripDeleteMergeToggle;

    public EditText timer1Field;
    public EditText timer2Field;
    public ImageView playTtsToggle;
    public ImageView fastTripEndToggle;
    public ImageView transitionToggle, shareHelpShiftToggle;
    /**
     * Loaded from the FRAG_SETTING JSON in onCreateView and written back in onDestroy; it is
     * loaded whenever the timer fields are non-null, which is the condition onDestroy checks.
     */
    public FragSettingResponse settings;
    public ImageView sensorToggle;
    public ImageView batteryToggle;
    public TextView currentRegionText;

    static {
        Calendar.getInstance();
    }

    /**
     * Each listener class dispatches on the integer it is constructed with. In this method
     * DebugClickListener uses 0 to 6, DebugClickListener2 uses 0 and 1, and DebugClickListener3
     * uses every value from 0 to 28 exactly once, so a new action needs an unused number and a
     * matching case in that class.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_test_debug, container, false);

        MaterialButton btnResetSosButtonSpotlight = view.findViewById(R.id.btnResetSosButtonSpotlight);
        btnResetSosButtonSpotlight.setOnClickListener(new DebugClickListener(0));

        MaterialButton btnLinks = view.findViewById(R.id.btnLinks);
        btnLinks.setOnClickListener(new DebugClickListener2(this, 0));

        MaterialButton btnLeaveRoom = view.findViewById(R.id.btnLeaveRoom);
        btnLeaveRoom.setOnClickListener(new DebugClickListener(1));
        MaterialButton btnDisconnect = view.findViewById(R.id.btnDisconnect);
        btnDisconnect.setOnClickListener(new DebugClickListener(2));

        // Socket listeners are added on every onCreateView and removed in onDestroyView, so a
        // recreated view holds one listener for each event name.
        SocketHelper.getInstance().addListener("sample-room", new SocketEventListener2(0));
        SocketHelper.getInstance().addListener("user-room", new SocketEventListener2(1));
        MaterialButton btnGetRoom = view.findViewById(R.id.btnGetRoom);
        btnGetRoom.setOnClickListener(new DebugClickListener(3));
        MaterialButton btnJoinRoom = view.findViewById(R.id.btnJoinRoom);
        btnJoinRoom.setOnClickListener(new DebugClickListener(4));

        MaterialButton btnJoinRoomWithOtherUser = view.findViewById(R.id.btnJoinRoomWithOtherUser);
        btnJoinRoomWithOtherUser.setOnClickListener(new DebugClickListener(5));

        MaterialButton btnEmitRoom = view.findViewById(R.id.btnEmitRoom);
        btnEmitRoom.setOnClickListener(new DebugClickListener(6));


        // A null or empty FRAG_SETTING gives a new settings object with only timer1 set to 8 here.
        // Any other string is parsed as JSON, so the stored value must stay valid JSON for
        // FragSettingResponse.
        String json = PrefsHelper.getString("FRAG_SETTING", "");
        if (json == null || json.isEmpty()) {
            settings = new FragSettingResponse();
            settings.timer1 = "8";
        } else {
            settings = App.gson.fromJson(FragSettingResponse.class, json);
        }

        TextView txtSendLogFile = view.findViewById(R.id.txtShareLogFile);

        ImageView imgAPILogSocket = view.findViewById(R.id.imgAPILogSocket);
        imgAPILogSocket.setOnClickListener(new SwitchingClickListener2(0, imgAPILogSocket, txtSendLogFile));

        // The share-log text starts visible only when the stored API_SOCKET_LOG flag selects this
        // toggle; the toggle's listener is given both views.
        imgAPILogSocket.setSelected(PrefsHelper.getBoolean("API_SOCKET_LOG", false));

        if (imgAPILogSocket.isSelected()) {
            txtSendLogFile.setVisibility(View.VISIBLE);
        } else {
            txtSendLogFile.setVisibility(View.GONE);
        }

        txtSendLogFile.setOnClickListener(new DebugClickListener2(this, 1));

        MaterialButton btnFree = view.findViewById(R.id.btnFree);
        btnFree.setOnClickListener(new DebugClickListener3(this, 5));


        // The stored dummy plan is compared with enum names. For example, FREE disables the Free
        // button and PREMIUM_2 disables the Gold button, while any other value leaves both
        // enabled.
        String currentPlan = PrefsHelper.getString("DUMMY_PURCHASE", "");
        if (currentPlan.equals(Constant.PlanType.FREE.name())) {
            btnFree.setEnabled(false);
        }
        goldButton = view.findViewById(R.id.btnGold);
        goldButton.setOnClickListener(new DebugClickListener3(this, 6));

        currentPlan = PrefsHelper.getString("DUMMY_PURCHASE", "");
        if (currentPlan.equals(Constant.PlanType.PREMIUM_2.name())) {
            goldButton.setEnabled(false);
        }
        clearButton = view.findViewById(R.id.btnClear);
        clearButton.setOnClickListener(new DebugClickListener3(this, 8));


        view.findViewById(R.id.btnViewPaywall).setOnClickListener(new DebugClickListener3(this, 9));


        TextView txtVersionName = view.findViewById(R.id.txtVersionName);
        txtVersionName.setText("Debug Version 0.1508.682");

        TextView txtUserId = view.findViewById(R.id.txtUserId);
        // Without a user id, the text view keeps whatever the layout gives it.
        if (App.getUserId() != null) {
            txtUserId.setText("User ID : " + App.getUserId());
        }


        LinearLayout lnrDebugOption = view.findViewById(R.id.lnrDebugOption);
        // The debug option block is hidden unless ENABLE_DEBUG_OPTION is stored as true.
        if (PrefsHelper.getBoolean("ENABLE_DEBUG_OPTION", false)) {
            lnrDebugOption.setVisibility(View.VISIBLE);
        } else {
            lnrDebugOption.setVisibility(View.GONE);

        }
        mileToggle = view.findViewById(R.id.imgMile);
        mileToggle.setOnClickListener(new DebugClickListener3(this, 10));
        kmToggle = view.findViewById(R.id.imgKM);
        kmToggle.setOnClickListener(new DebugClickListener3(this, 11));

        // The miles case selects mileToggle and the km case selects kmToggle. The listeners
        // rely on exactly one of the pair being selected.
        if (TripController.isMetricUnit()) {
            mileToggle.setSelected(true);
            kmToggle.setSelected(false);
        } else {
            mileToggle.setSelected(false);
            kmToggle.setSelected(true);
        }

        tripDeleteMergeToggle = view.findViewById(R.id.imgTripDeleteMerge);
        tripDeleteMergeToggle.setOnClickListener(new DebugClickListener3(this, 12));
        // Unlike the other flags here, AUTO_DELETE_MERGE defaults to true when nothing is stored.
        tripDeleteMergeToggle.setSelected(PrefsHelper.getBoolean("AUTO_DELETE_MERGE", true));

        MaterialButton btnDummyCommutes = view.findViewById(R.id.btnDummyCommutes);
        btnDummyCommutes.setOnClickListener(new DebugClickListener3(this, 7));

        MaterialButton btnPDFGenerate = view.findViewById(R.id.btnPDFGenerate);
        btnPDFGenerate.setOnClickListener(new DebugActionListener(1));

        timer1Field = view.findViewById(R.id.edtTimer1);
        // These texts are set before the watchers are attached, so they do not reach
        // RegionTextWatcher. The stored values set further down come after attachment and do reach
        // it.
        timer1Field.setText("8");
        timer1Field.addTextChangedListener(new RegionTextWatcher(this, 0));
        timer2Field = view.findViewById(R.id.edtTimer2);
        timer2Field.setText("3");
        timer2Field.addTextChangedListener(new RegionTextWatcher(this, 1));

        sensorToggle = view.findViewById(R.id.imgSensor);
        sensorToggle.setOnClickListener(new DebugClickListener3(this, 23));

        batteryToggle = view.findViewById(R.id.imgBattery);
        batteryToggle.setOnClickListener(new DebugClickListener3(this, 24));

        playTtsToggle = view.findViewById(R.id.imgPlayTTS);
        playTtsToggle.setOnClickListener(new DebugClickListener3(this, 25));

        ImageView imgFailDriveScoreAPI = view.findViewById(R.id.imgFailDriveScoreAPI);
        // Objects.equals accepts a null failDriveScoreAPI and treats it as off; only the exact
        // string 1 selects the toggle.
        imgFailDriveScoreAPI.setSelected(Objects.equals(settings.failDriveScoreAPI, "1"));
        imgFailDriveScoreAPI.setOnClickListener(new SwitchingClickListener2(this, imgFailDriveScoreAPI));

        transitionToggle = view.findViewById(R.id.imgTransition);
        transitionToggle.setSelected(PrefsHelper.getBoolean("IS_ONLY_TRANSITION_EVENT", false));
        transitionToggle.setOnClickListener(new DebugClickListener3(this, 26));

        shareHelpShiftToggle = view.findViewById(R.id.imgShareHelpShift);
        shareHelpShiftToggle.setSelected(PrefsHelper.getBoolean("DISABLE_REPORT_ISSUE_IN_HS", false));
        shareHelpShiftToggle.setOnClickListener(new DebugClickListener3(this, 27));


        fastTripEndToggle = view.findViewById(R.id.imgFastTripEnd);
        fastTripEndToggle.setOnClickListener(new DebugClickListener3(this, 28));

        view.findViewById(R.id.btnLogout).setOnClickListener(new DebugClickListener3(this, 0));

        view.findViewById(R.id.imgBack).setOnClickListener(new DebugClickListener3(this, 1));

        // playTTS and fastTripEnd are dereferenced without a null check, so the stored JSON or
        // FragSettingResponse's defaults must supply them. The two timer setText calls fire the
        // watchers attached above.
        timer1Field.setText(settings.timer1);
        timer2Field.setText(settings.timer2);
        playTtsToggle.setSelected(settings.playTTS.equalsIgnoreCase("1"));
        fastTripEndToggle.setSelected(settings.fastTripEnd.equalsIgnoreCase("1"));

        sensorToggle.setSelected(PrefsHelper.getBoolean("IS_LOG_SENSOR_DATA", false));

        batteryToggle.setSelected(PrefsHelper.getBoolean("IS_SHOW_BATTERY_PERCENTAGE", false));

        MaterialButton btnClearSubscription = view.findViewById(R.id.btnClearSubscription);
        // The subscription button is disabled on the free plan and labelled with the current
        // plan's enum name, for example PREMIUM_2.
        btnClearSubscription.setEnabled(App.getCurrentPlan() != Constant.PlanType.FREE);

        btnClearSubscription.setText(App.getCurrentPlan().name());


        btnClearSubscription.setOnClickListener(new CheerClickListener(btnClearSubscription, 16));

        view.findViewById(R.id.btnResetSpotLight).setOnClickListener(new DebugClickListener3(this, 2));

        view.findViewById(R.id.btnClearOtoZenEmergency).setOnClickListener(new DebugClickListener3(this, 3));

        view.findViewById(R.id.lnrSendLogFile).setOnClickListener(new DebugClickListener3(this, 4));

        MaterialButton btnDummyCrash = view.findViewById(R.id.btnDummyCrash);

        view.findViewById(R.id.btnCopyAlarm).setOnClickListener(new DebugClickListener3(this, 21));

        // The dummy crash button is enabled only while App.isSdkReady() returns false.
        btnDummyCrash.setEnabled(!App.isSdkReady());
        btnDummyCrash.setOnClickListener(new DebugClickListener3(this, 22));

        MaterialButton btnCancelAlarm = view.findViewById(R.id.btnCancelAlarm);
        LinearLayout lnrCancelAlarm = view.findViewById(R.id.lnrCancelAlarm);

        // The cancel-alarm row is hidden on each creation, but its button still gets
        // DebugActionListener 2.
        lnrCancelAlarm.setVisibility(View.GONE);

        btnCancelAlarm.setOnClickListener(new DebugActionListener(2));

        currentRegionText = view.findViewById(R.id.txtCurrentRegion);
        currentRegionText.setText("Current Region : " + App.getCountryCode());

        // Region buttons use DebugClickListener3 indices 13 to 19, with 20 for the phone's own
        // region. The label above shows App.getCountryCode() as read at creation and is held in
        // currentRegionText.
        view.findViewById(R.id.btnUseIndiaRegion).setOnClickListener(new DebugClickListener3(this, 13));
        view.findViewById(R.id.btnUseUS).setOnClickListener(new DebugClickListener3(this, 14));
        view.findViewById(R.id.btnUseUKRegion).setOnClickListener(new DebugClickListener3(this, 15));
        view.findViewById(R.id.btnUseAUSRegion).setOnClickListener(new DebugClickListener3(this, 16));
        view.findViewById(R.id.btnUseNZ).setOnClickListener(new DebugClickListener3(this, 17));
        view.findViewById(R.id.btnUseCARegion).setOnClickListener(new DebugClickListener3(this, 18));
        view.findViewById(R.id.btnUseOtherRegion).setOnClickListener(new DebugClickListener3(this, 19));

        view.findViewById(R.id.btnUsePhoneRegion).setOnClickListener(new DebugClickListener3(this, 20));


        return view;


    }


    /**
     * Does nothing when the activity is not ready. Otherwise it shows the loader, which stays up
     * until hideLoader is called, for example through refresh. The call runs on
     * SemaphoreConstants.TAKEN_SCHEDULER, results arrive on the main thread, and CallbackHandler
     * gets code 29 plus the plan type string that was sent.
     */
    public final void sendPurchaseRequest(String planType) {
        if (!isActivityReady()) {
            return;
        }
        showLoader();

        CommonRequest request = new CommonRequest();
        request.userId = App.getUserId();
        request.isPurchase = planType;


        getActivity();
        ApiClient.getInstance().api()
                .updatePurchase(request)
                .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CallbackHandler(29, this, planType));
    }


    /**
     * Same flow as sendPurchaseRequest, but it sets userRegion and hands the response to
     * MeTripListener with code 4.
     */
    public final void sendRegionRequest(String region) {
        if (!isActivityReady()) {
            return;
        }
        showLoader();
        CommonRequest request = new CommonRequest();
        request.userId = App.getUserId();
        request.userRegion = region;

        getActivity();
        ApiClient.getInstance().api()
                .updateRegion(request)
                .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MeTripListener(this, 4));
    }

    /**
     * Acts only for request code 100 with RESULT_OK and non-null data. restartLoader with id 100
     * drops any earlier load of that id, so picking another file starts a fresh query; the bundle
     * key URI must match the one onCreateLoader reads. Any exception, including one from a null
     * activity, is caught and printed, leaving selectedFileUri as already assigned.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 100 && resultCode == Activity.RESULT_OK) {
            try {
                // get uri from intent data
                selectedFileUri = data.getData();
                if (selectedFileUri != null) {
                    // Use loader manager to fetch meta data of files.
                    // We will pass uri as extra to fetch details in background

                    Bundle bundle = new Bundle();
                    bundle.putParcelable("URI", selectedFileUri);

                    getActivity().getLoaderManager().restartLoader(100, bundle, this);
                    Objects.toString(selectedFileUri);

                    String s = selectedFileUri.toString();

                    String fileName = s.substring(s.lastIndexOf("/") + 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes both socket listeners by event name before the base class tears the view down.
     */
    @Override
    public final void onDestroyView() {
        SocketHelper.getInstance().removeListener("sample-room");
        SocketHelper.getInstance().removeListener("user-room");
        super.onDestroyView();
    }

    /**
     * The save step runs only if onCreateView assigned both timer fields. Empty timers get
     * defaults before saving: timer1 falls back to 8 and timer2 to 10, so an empty timer1 and a
     * timer2 of 5 are stored as 8 and 5. The whole settings object is serialized, not just the
     * timers, and onCreateView reads it back on the next creation.
     */
    @Override
    public final void onDestroy() {
        String timer1;
        String timer2;
        if (timer1Field != null && timer2Field != null) {
            timer1 = timer1Field.getText().toString();

            if (timer1.isEmpty()) {
                settings.timer1 = "8";

            } else {
                settings.timer1 = timer1;

            }

            timer2 = timer2Field.getText().toString();
            if (timer2.isEmpty()) {
                settings.timer2 = "10";
            } else {
                settings.timer2 = timer2;
            }

            PrefsHelper.putString("FRAG_SETTING", App.gson.toJson(settings));

        }

        super.onDestroy();

    }

    /** The speed log has been rebuilt (SpeedLogRefreshTask): the loader is hidden. */
    public final void refresh() {
        hideLoader();
    }

    /**
     * No view in this code registers the fragment itself as its listener; clicks go to the
     * per-view listener objects.
     */
    @Override
    public final void onClick(View v) {
    }

    /**
     * The id is ignored, and args must carry the URI under the key URI. A null projection,
     * selection and sort order ask the provider for all columns of that URI in its default order.
     */
    @Override
    public final Loader onCreateLoader(int id, Bundle args) {
        Uri mUri = args.getParcelable("URI");
        return new CursorLoader(getActivity(), mUri, null,
                null, null, null);
    }

    /**
     * Reads only the first row. DATA is read only when its index is not -1, so pathfile stays
     * empty for providers without that column.
     */
    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        Cursor cursor = (Cursor) data;
        if (cursor != null && cursor.moveToNext()) {
            // file name
            @SuppressLint("Range")
            String name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));

            // file size
            @SuppressLint("Range")
            int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
            int fileSize = cursor.getInt(sizeIndex);

            String pathfile = "";

            int idxDATA = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            if (idxDATA != -1) {
                pathfile = cursor.getString(idxDATA);
            }
        }
    }


    /**
     * No cursor reference is kept, so a reset has nothing to release.
     */
    @Override
    public final void onLoaderReset(Loader loader) {
    }
}
