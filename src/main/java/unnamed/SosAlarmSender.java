/*
 * Serves two roles, chosen by which constructor filled the four untyped fields. As a calendar
 * response callback it parses a JSON list of trip events and passes each one to a
 * TripEventProcessor, flagging whether the latest stored trip ended within five minutes. As an Rx
 * Action it builds an SOS alarm request from an SosModel, the saved contacts and an address, then
 * posts it and reports the result through a CallbackHolder. The boolean flag gates the recency
 * check in one path and marks a cancellation in the other.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.commonclass.CommonRequest;
import com.bellezo.app.framework.sosresponse.SOSResponse;
import com.bellezo.app.proxy.TripSosEventManager;
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import velretor.com.blellibrary.ble.model.SosModel;
import velretor.com.blellibrary.proxy.BleProxy;

public final class SosAlarmSender implements io.reactivex.functions.Action,
                                             CalendarResponseCallback {

  /**
   * Typed as Object so one class can serve both roles; onResponse and run cast these fields to
   * different types, so the constructor used must match the method that is called later.
   */
  public final Object owner;
  public final boolean cancel;
  public final Object payload;
  public final Object calendarDuration;

  public SosAlarmSender(final TripSosEventManager manager, final boolean cancel, TripTtsManager ttsManager,
      BleProxy.CalendarDataDuration duration) {
    this.owner = manager;
    this.cancel = cancel;
    this.payload = ttsManager;
    this.calendarDuration = duration;
  }

  public SosAlarmSender(final boolean flag, final Object owner, final Object payload,
      final Object extra) {
    this.owner = owner;
    this.payload = payload;
    this.cancel = flag;
    this.calendarDuration = extra;
  }

  @Override
  public void onResponse(final String s) {
    ((TripSosEventManager) this.owner).getClass();
    // Deserializes the body into a raw List, using the generic type held by ResponseListType.
    final List list = (List) App.gson.fromJson(s, new ResponseListType().type);
    final boolean cancel = this.cancel;
    // true when the latest trip ended within five minutes of now
    boolean tripJustEnded = false;
    if (cancel) {
      // Only the first trip returned is examined, so the result depends on the order the DAO
      // returns trips in.
      final ArrayList trips = App.instance.database.getMyTripOtoZenDao().queryTripsByRoute(App.getUserId());
      if (trips.size() > 0) {
        final MyTripOtozenResponse trip = (MyTripOtozenResponse) trips.get(0);
        final Calendar tripEnd = Calendar.getInstance();
        tripEnd.setTime(AppUtils.parseDate(trip.tripEndTime, "yyyy-MM-dd HH:mm:ss"));
        // Seconds and milliseconds are dropped from both times so the comparison works in whole
        // minutes. For example, an end at 10:02:59 and a current time of 10:07:10 become 10:02 and
        // 10:07, a five-minute gap that still counts.
        tripEnd.clear(Calendar.SECOND);
        tripEnd.clear(Calendar.MILLISECOND);
        final Calendar now = Calendar.getInstance();
        now.clear(Calendar.SECOND);
        now.clear(Calendar.MILLISECOND);
        final long difference = now.getTimeInMillis() - tripEnd.getTimeInMillis();
        // Because the value is absolute, an end time up to five minutes in the future also counts
        // as just ended.
        if (Math.abs(TimeUnit.MILLISECONDS.toMinutes(difference)) <= 5L) {
          tripJustEnded = true;
        }
      }
    }
    AppUtils.forEach(list, new TripEventProcessor((TripTtsManager) this.payload,
        (BleProxy.CalendarDataDuration) this.calendarDuration, tripJustEnded));
  }

  @Override
  public void run() {
    final DashboardConsumer dashboardConsumer = (DashboardConsumer) this.owner;
    dashboardConsumer.getClass();
    final CommonRequest commonRequest = new CommonRequest();
    commonRequest.userId = App.getUserId();
    final SosModel sosModel = (SosModel) this.payload;
    commonRequest.latitude = String.valueOf(sosModel.getStartLatitude());
    commonRequest.longitude = String.valueOf(sosModel.getStartLongitude());
    TripSosEventManager.getInstance().getClass();
    commonRequest.isNoonLightEnabled = (TripSosEventManager.isSosActive(sosModel) ? "1" : "0");
    final boolean cancel = this.cancel;
    // Only a triggering alarm carries an address and a contact list; a cancel request sends the
    // cancel marker plus the shared fields set below.
    if (!cancel) {
      final Location location = new Location("SOS_TRIGGER_LOCATION");
      location.setLatitude(sosModel.getStartLatitude());
      location.setLongitude(sosModel.getStartLongitude());
      AddressFormatter.getInstance().getClass();
      commonRequest.address = AddressFormatter.getAddress(location, true);
      final String savedContacts = PrefsHelper.getString("SOS_EMERGENCY", "");
      // Contacts are attached only when saved JSON exists; if it parses to null, the request still
      // gets an empty list.
      if (savedContacts != null && !savedContacts.isEmpty()) {
        final SOSResponse sosResponse = (SOSResponse) App.gson.fromJson((Class) SOSResponse.class, savedContacts);
        final ArrayList list = new ArrayList<>();
        if (sosResponse != null) {
          for (int i = 0; i < sosResponse.selectContact.size(); ++i) {
            list.add(sosResponse.selectContact.get(i).contact);
          }
        }
        commonRequest.sosContactList = new ArrayList();
        commonRequest.sosContactList.addAll(list);
      }
    } else {
      commonRequest.isCancelSos = "1";
    }
    commonRequest.alarmId = sosModel.getAlarmId();
    commonRequest.isCrashDetected = "0";
    // Types 1 and 3 send "1", type 2 sends "2", and any other type keeps "0".
    if (sosModel.getSosType() == 1 || sosModel.getSosType() == 3) {
      commonRequest.isCrashDetected = "1";
    } else if (sosModel.getSosType() == 2) {
      commonRequest.isCrashDetected = "2";
    }
    AppLogger.log("sendUserAlarm: Request--> " + App.gson.toJson(commonRequest));
    // A new client and a new Retrofit instance are built on every call, with all timeouts set to
    // five seconds.
    final OkHttpClient.Builder newBuilder = new OkHttpClient().newBuilder();
    final TimeUnit seconds = TimeUnit.SECONDS;
    newBuilder.readTimeout(5L, seconds);
    newBuilder.connectTimeout(5L, seconds);
    newBuilder.writeTimeout(5L, seconds);
    newBuilder.callTimeout(5L, seconds);
    newBuilder.addInterceptor(new LoggingInterceptor(3));
    final OkHttpClient build = newBuilder.build();
    final Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    retrofitBuilder.baseUrl(ApiClient.baseUrl("https://api.backend.example/api/v1/"));
    final GsonConverterFactory value = GsonConverterFactory.create(ApiClient.GSON);
    retrofitBuilder.addConverterFactory(value);
    retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    retrofitBuilder.client(build);
    // The call runs off the main thread, delivers on the main thread, and errors if nothing
    // arrives within five seconds. The subscriber gets calendarDuration cast to RequestCallback,
    // along with the cancel flag.
    retrofitBuilder.build().create(ApiService.class)
        .sendUserAlarm(commonRequest)
        .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .timeout(5L, seconds)
        .subscribe(new CallbackHolder((RequestCallback) this.calendarDuration, cancel, 13));
  }
}
