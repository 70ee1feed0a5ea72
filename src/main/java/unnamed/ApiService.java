/*
 * Declares the backend endpoints as annotated methods that Retrofit turns into HTTP requests;
 * nothing here runs on its own. Most methods return an RxJava Single, which sends the request only
 * when subscribed and fails with an HTTP error on a non-2xx status. getBuddyTrips and
 * addOrUpdateLocation return a Call instead, sent by enqueueing it with a Callback such as
 * ApiResponseCallback, whose type matches getBuddyTrips. Methods typed Single of Response of
 * ResponseBody skip conversion and hand the caller the raw body together with its status code,
 * non-2xx included.
 */
package unnamed;

import com.bellezo.app.framework.CheckAlreadyInPlanResponse;
import com.bellezo.app.framework.GetTeenDriveResponse;
import com.bellezo.app.framework.SendSafetyNotificationResponse;
import com.bellezo.app.framework.SendShareLocationRequestClass;
import com.bellezo.app.framework.UploadAudioResponse;
import com.bellezo.app.framework.addupdatefixedlocation.AddUpdateFixedLocationResponse;
import com.bellezo.app.framework.addupdateprofile.AddUpdateProfileResponse;
import com.bellezo.app.framework.checkalarmstatus.CheckIsAlarmActiveResponse;
import com.bellezo.app.framework.changebusymode.ChangeBusyModeResponse;
import com.bellezo.app.framework.choosedestinationlocation.ChooseLocationResponse;
import com.bellezo.app.framework.commonclass.CommonClass;
import com.bellezo.app.framework.commonclass.CommonRequest;
import com.bellezo.app.framework.etadistancetime.ETADistanceTimeReponse;
import com.bellezo.app.framework.foursquarenearby.FourSquareNearbyResponse;
import com.bellezo.app.framework.getalllocation.GetAllLocationResponse;
import com.bellezo.app.framework.getbuddy.GetBuddyResponse;
import com.bellezo.app.framework.getbuddy.GetSingleBuddyResponse;
import com.bellezo.app.framework.getbuddy.GetSuggestedBuddyResponse;
import com.bellezo.app.framework.getuser.GetUserResponse;
import com.bellezo.app.framework.googleplace.GoogleAutoCompleteResponse;
import com.bellezo.app.framework.googleplace.geocoder.GoogleGeocoderResponse;
import com.bellezo.app.framework.login.LoginResponse;
import com.bellezo.app.framework.noonlightRequest.AddPersonRequest;
import com.bellezo.app.framework.noonlightRequest.CancelAlarmRequest;
import com.bellezo.app.framework.noonlightRequest.CreateAlarmRequest;
import com.bellezo.app.framework.noonlightRequest.UpdateLocationRequest;
import com.bellezo.app.framework.notificationhistory.NotificationHistoryResponse;
import com.bellezo.app.framework.notificationhistory.NotificationTripHistoryResponse;
import com.bellezo.app.framework.notificationhistory.PerBuddyNotificationHistoryData;
import com.bellezo.app.framework.notificationstatus.NotificationStatusResponse;
import com.bellezo.app.framework.reportedspeedlimitdata.GetReportedIssue;
import com.bellezo.app.framework.registerforpush.RegisterForPushResponse;
import com.bellezo.app.framework.reportedspeedlimitdata.ReportedSpeedLimitResponse;
import com.bellezo.app.framework.tomtompost.TomTomAPIPostRequest;
import com.bellezo.app.framework.updateprofileresponse.UpdateProfileResponse;

import java.util.Map;

import io.reactivex.Single;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The Retrofit interface of every backend the app calls. Each method's path is its own name under
 * the client's base URL; a request object goes as the JSON body of a POST, single values as query
 * parameters of a GET. Full URLs (signed uploads, weather) are passed with @Url.
 */
public interface ApiService {

    // Login, profile and account

    @POST("login")
    Single<LoginResponse> login(@Body CommonRequest request);

    /**
     * Mixes both forms: user_id is appended to the URL as a query parameter while the
     * CommonRequest is serialized as the JSON body of the same POST.
     */
    @POST("updateProfile")
    Single<AddUpdateProfileResponse> updateProfile(@Query("user_id") String userId, @Body CommonRequest request);

    @POST("updateProfilePic")
    Single<UpdateProfileResponse> updateProfilePic(@Body CommonRequest request);

    @GET("fetchUser")
    Single<GetUserResponse> fetchUser(@Query("user_id") String userId);

    /**
     * fetchUserProfile and fetchProfile take the same single parameter and answer the same type;
     * only the path differs.
     */
    @GET("fetchUserProfile")
    Single<GetBuddyResponse> fetchUserProfile(@Query("user_id") String userId);

    @GET("fetchProfile")
    Single<GetBuddyResponse> fetchProfile(@Query("user_id") String userId);

    @POST("changeNumber")
    Single<CommonClass> changeNumber(@Body CommonRequest request);

    @GET("deleteUser")
    Single<CommonClass> deleteUser(@Query("user_id") String userId);

    @POST("updateDeviceToken")
    Single<RegisterForPushResponse> updateDeviceToken(@Body CommonRequest request);

    @POST("updateRegion")
    Single<CommonClass> updateRegion(@Body CommonRequest request);

    // The busy-mode post's answer: ChangeBusyModeResponse, as AuthInterceptor names it.
    @POST("postRequest")
    Single<ChangeBusyModeResponse> postRequest(@Body CommonRequest request);

    @POST("fetchData")
    Single<CommonClass> fetchData(@Body CommonRequest request);

    // Driving mode

    @GET("updateDrivingMode")
    Single<CommonClass> updateDrivingMode(@Query("user_id") String userId, @Query("driving_mode_type") String drivingModeType);

    /**
     * Overloads the GET above on the same path: Java picks by argument types, so a user id and
     * mode string send a GET with two query parameters, while a CommonRequest sends a POST with a
     * JSON body.
     */
    @POST("updateDrivingMode")
    Single<CommonClass> updateDrivingMode(@Body CommonRequest request);

    /**
     * user_id travels in the query string next to the JSON body, as in updateProfile.
     */
    @POST("saveDrivingModeRequest")
    Single<CommonClass> saveDrivingModeRequest(@Query("user_id") String userId, @Body CommonRequest request);

    // Buddies (family connections)

    @GET("getBuddies")
    Single<GetBuddyResponse> getBuddies(@Query("user_id") String userId, @Query("plan_type") String planType, @Query("session_id") String sessionId, @Query("is_check_in") String isCheckIn, @Query("is_always_visible") String isAlwaysVisible);

    /**
     * Takes the same five query parameters as getBuddies and answers the same type; all five are
     * strings, so the caller formats any flag or id itself.
     */
    @GET("getCheckInUsers")
    Single<GetBuddyResponse> getCheckInUsers(@Query("user_id") String userId, @Query("plan_type") String planType, @Query("session_id") String sessionId, @Query("is_check_in") String isCheckIn, @Query("is_always_visible") String isAlwaysVisible);

    /**
     * Unlike its neighbours this answers GetAllLocationResponse, not GetBuddyResponse.
     */
    @GET("getBuddyList")
    Single<GetAllLocationResponse> getBuddyList(@Query("user_id") String userId);

    @GET("getSuggestedBuddies")
    Single<GetSuggestedBuddyResponse> getSuggestedBuddies(@Query("user_id") String userId);

    /**
     * Overloaded by argument type: this GET with a user id answers GetSuggestedBuddyResponse,
     * while the POST below with a CommonRequest answers only CommonClass.
     */
    @GET("updateRequest")
    Single<GetSuggestedBuddyResponse> updateRequest(@Query("user_id") String userId);

    @POST("updateRequest")
    Single<CommonClass> updateRequest(@Body CommonRequest request);

    /**
     * The whole JSON body is converted straight into PerBuddyNotificationHistoryData, with no
     * response wrapper around it.
     */
    @GET("fetchBuddy")
    Single<PerBuddyNotificationHistoryData> fetchBuddy(@Query("user_id") String userId, @Query("user_buddy_id") String userBuddyId);

    @GET("fetchBuddyStatus")
    Single<ChooseLocationResponse> fetchBuddyStatus(@Query("user_id") String userId, @Query("user_buddy_id") String userBuddyId);

    @POST("addBuddy")
    Single<CheckAlreadyInPlanResponse> addBuddy(@Body CommonRequest request);

    @GET("attachBuddy")
    Single<CommonClass> attachBuddy(@Query("user_id") String userId, @Query("user_buddy_id") String userBuddyId);

    // Disconnect on a member's edit screen (BuddyProfileClickListener kind 2).
    @GET("deleteBuddy")
    Single<CommonClass> deleteBuddy(@Query("user_id") String userId, @Query("user_buddy_id") String userBuddyId);

    // Save of the buddy name editor (EditBuddyFragment): user_id, user_buddy_id, name.
    @POST("editBuddy")
    Single<CommonClass> editBuddy(@Body CommonRequest request);

    /**
     * Answers the single-member shape GetSingleBuddyResponse, where editBuddy answers only
     * CommonClass.
     */
    @POST("updateBuddy")
    Single<GetSingleBuddyResponse> updateBuddy(@Body CommonRequest request);

    @GET("updateBuddyStatus")
    Single<CommonClass> updateBuddyStatus(@Query("user_id") String userId, @Query("status") String status);

    /**
     * Same parameters and answer type as updateBuddyStatus; only the path differs.
     */
    @GET("updateBuddyStatusRemote")
    Single<CommonClass> updateBuddyStatusRemote(@Query("user_id") String userId, @Query("status") String status);

    @POST("refreshBuddyLocation")
    Single<CommonClass> refreshBuddyLocation(@Body CommonRequest request);

    @POST("submitRequest")
    Single<CommonClass> submitRequest(@Body CommonRequest request);

    @POST("checkContacts")
    Single<GetBuddyResponse> checkContacts(@Body CommonRequest request);

    @POST("syncContacts")
    Single<CommonClass> syncContacts(@Body CommonRequest request);

    // Paid plan

    @POST("addPlanMembers")
    Single<CommonClass> addPlanMembers(@Body CommonRequest request);

    /**
     * Every plan call posts a CommonRequest and answers the generic CommonClass, so the request
     * fields set by the caller decide what each one carries.
     */
    @POST("updatePlanMembers")
    Single<CommonClass> updatePlanMembers(@Body CommonRequest request);

    @POST("updatePurchase")
    Single<CommonClass> updatePurchase(@Body CommonRequest request);

    @POST("syncUserData")
    Single<CommonClass> syncUserData(@Body CommonRequest request);

    @POST("cancelMembership")
    Single<CommonClass> cancelMembership(@Body CommonRequest request);

    @POST("applyDynamicPaywall")
    Single<CommonClass> applyDynamicPaywall(@Body CommonRequest request);

    // Alerts per buddy

    @GET("getBuddyTripAlert")
    Single<GetSingleBuddyResponse> getBuddyTripAlert(@Query("user_id") String userId, @Query("user_buddy_id") String userBuddyId);

    /**
     * Two overloads share this path; Java picks this one for a CommonRequest body and the next one
     * for a SendShareLocationRequestClass, and both put user_id and user_buddy_id in the query
     * string.
     */
    @POST("updateBuddyAlert")
    Single<CommonClass> updateBuddyAlert(@Query("user_id") String userId, @Query("user_buddy_id") String userBuddyId, @Body CommonRequest request);

    // The Give Access tab (LocationPermissionFragment): what the user gives the member, kept on the user's record of the member.
    @POST("updateBuddyAlert")
    Single<CommonClass> updateBuddyAlert(@Query("user_id") String userId, @Query("user_buddy_id") String userBuddyId, @Body SendShareLocationRequestClass request);

    /**
     * Same pattern as updateBuddyAlert: both ids in the query string, the alert settings in the
     * JSON body.
     */
    @POST("updateTripAlert")
    Single<CommonClass> updateTripAlert(@Query("user_id") String userId, @Query("user_buddy_id") String userBuddyId, @Body CommonRequest request);

    @POST("updatePhoneUsageAlert")
    Single<CommonClass> updatePhoneUsageAlert(@Query("user_id") String userId, @Query("user_buddy_id") String userBuddyId, @Body CommonRequest request);

    @POST("sendBatteryAlert")
    Single<CommonClass> sendBatteryAlert(@Body CommonRequest request);

    @POST("sendBuddyLiveSafetyNotification")
    Single<SendSafetyNotificationResponse> sendBuddyLiveSafetyNotification(@Body CommonRequest request);

    @POST("sendUserAlarm")
    Single<CommonClass> sendUserAlarm(@Body CommonRequest request);

    /**
     * Although it only reads a status, this is a POST, so its input goes in the JSON body instead
     * of the URL.
     */
    @POST("getAlarmStatus")
    Single<CheckIsAlarmActiveResponse> getAlarmStatus(@Body CommonRequest request);

    // Trips and scores

    @GET("getMyTrips")
    Single<GetTeenDriveResponse> getMyTrips(@Query("user_id") String userId, @Query("type") String type);

    @GET("fetchTripResponse")
    Single<GetTeenDriveResponse> fetchTripResponse(@Query("user_id") String userId, @Query("type") String type);

    /**
     * offset and limit are strings, so the caller converts any page numbers before passing them.
     */
    @GET("getBuddyTripList")
    Single<GetBuddyResponse> getBuddyTripList(@Query("user_id") String userId, @Query("offset") String offset, @Query("limit") String limit);

    /**
     * Returns a Call, not a Single: nothing is sent until the caller enqueues or executes it, and
     * a Call can be sent only once.
     */
    @POST("getBuddyTrips")
    Call<NotificationTripHistoryResponse> getBuddyTrips(@Body CommonRequest request);

    @POST("submitTripEnd")
    Single<CommonClass> submitTripEnd(@Body CommonRequest request);

    /**
     * user_id in the query string and the report in the JSON body, as with the alert updates.
     */
    @POST("reportTrip")
    Single<CommonClass> reportTrip(@Query("user_id") String userId, @Body CommonRequest request);

    @GET("getReportedIssues")
    Single<GetReportedIssue> getReportedIssues(@Query("user_id") String userId);

    /**
     * Identified by push_id alone, with no user id, unlike markPushSeen.
     */
    @GET("clearPush")
    Single<CommonClass> clearPush(@Query("push_id") String pushId);

    @POST("fetchLocationDetails")
    Single<ReportedSpeedLimitResponse> fetchLocationDetails(@Body CommonRequest request);

    /**
     * All six values go into the URL query string, the message text included, under the name
     * message-body exactly as written; a long message therefore lengthens the URL.
     */
    @GET("reportIssue")
    Single<CommonClass> reportIssue(@Query("source") String source, @Query("email") String email, @Query("user_id") String userId, @Query("title") String title, @Query("message-body") String messageBody, @Query("meta") String meta);

    // Cheers, messages and check-ins

    @POST("sendCheer")
    Single<CommonClass> sendCheer(@Body CommonRequest request);

    @POST("sendCongrats")
    Single<CommonClass> sendCongrats(@Body CommonRequest request);

    @POST("createCheerReflectMessages")
    Single<CommonClass> createCheerReflectMessages(@Body CommonRequest request);

    @POST("requestAudioUpload")
    Single<UploadAudioResponse> requestAudioUpload(@Body CommonRequest request);

    /**
     * Posts a CommonRequest like checkIn below but on its own path.
     */
    @POST("requestCheckIn")
    Single<CommonClass> requestCheckIn(@Body CommonRequest request);

    // A check-in (ActCheckIn): the named place and its distance go to the picked members.
    @POST("checkIn")
    Single<CommonClass> checkIn(@Body CommonRequest request);

    @POST("sendLocationResponse")
    Single<CommonClass> sendLocationResponse(@Body CommonRequest request);

    // Notifications

    @GET("getOtherNotifications")
    Single<NotificationHistoryResponse> getOtherNotifications(@Query("user_id") String userId, @Query("offset") String offset, @Query("limit") String limit);

    @GET("markPushSeen")
    Single<CommonClass> markPushSeen(@Query("user_id") String userId, @Query("push_id") String pushId);

    /**
     * Shares CommonRequest with syncNotifications, but answers only CommonClass instead of the
     * unread counts.
     */
    @POST("updateNotificationStatus")
    Single<CommonClass> updateNotificationStatus(@Body CommonRequest request);

    // The notification status call: it answers the counts of what is unread.
    @POST("syncNotifications")
    Single<NotificationStatusResponse> syncNotifications(@Body CommonRequest request);

    // Places and ETA

    @POST("addLocation")
    Single<AddUpdateFixedLocationResponse> addLocation(@Body CommonRequest request);

    /**
     * Same request type as addLocation but returns a Call, whose Callback gets a null body on a
     * non-2xx reply instead of an error.
     */
    @POST("addOrUpdateLocation")
    Call<AddUpdateFixedLocationResponse> addOrUpdateLocation(@Body CommonRequest request);

    @GET("deleteLocation")
    Single<CommonClass> deleteLocation(@Query("user_id") String userId, @Query("location_id") String locationId);

    @POST("shareEta")
    Single<GetBuddyResponse> shareEta(@Body CommonRequest request);

    @POST("fetchDetails")
    Single<ETADistanceTimeReponse> fetchDetails(@Body CommonRequest request);

    /**
     * The key is an ordinary query parameter supplied by the caller, so it is part of every
     * request URL.
     */
    @GET("autocomplete")
    Single<GoogleAutoCompleteResponse> autocomplete(@Query("input") String input, @Query("key") String key);

    @GET("fetchPlaceDetails")
    Single<GoogleGeocoderResponse> fetchPlaceDetails(@Query("place_id") String placeId, @Query("key") String key);

    /**
     * The latLng string is sent as the ll query value exactly as the caller formats it;
     * searchNearbyPlaces below takes the same two values on another path.
     */
    @GET("getNearbyPlaces")
    Single<FourSquareNearbyResponse> getNearbyPlaces(@Query("ll") String latLng, @Query("radius") String radius);

    @GET("searchNearbyPlaces")
    Single<FourSquareNearbyResponse> searchNearbyPlaces(@Query("ll") String latLng, @Query("radius") String radius);

    @POST("snapToRoads")
    Single<Response<ResponseBody>> snapToRoads(@Body TomTomAPIPostRequest request, @HeaderMap Map<String, String> headers);

    // Weather (full URLs)

    @GET
    Single<Response<ResponseBody>> getWeatherFromWeatherKit(@Url String url);

    @GET
    Single<Response<ResponseBody>> getWeatherLocationKey(@Url String url);

    @GET
    Single<Response<ResponseBody>> searchCityByGeoposition(@Url String url);

    /**
     * A general GET of any full URL, answered raw with no conversion.
     */
    @GET
    Single<Response<ResponseBody>> fetchUrl(@Url String url);

    // Emergency dispatch (Noonlight)

    @POST("createAlarm")
    Single<Response<ResponseBody>> createAlarm(@Body CreateAlarmRequest request);

    /**
     * Both alarm_id and access_token go in the query string while the person is the JSON body.
     */
    @POST("addPeople")
    Single<Response<ResponseBody>> addPeople(@Query("alarm_id") String alarmId, @Query("access_token") String accessToken, @Body AddPersonRequest request);

    @POST("cancelAlarm")
    Single<Response<ResponseBody>> cancelAlarm(@Query("alarm_id") String alarmId, @Body CancelAlarmRequest request);

    /**
     * Same shape as cancelAlarm: alarm_id in the query string, the new position in the JSON body.
     */
    @POST("updateLocation")
    Single<Response<ResponseBody>> updateLocation(@Query("alarm_id") String alarmId, @Body UpdateLocationRequest request);

    // Uploads

    @PUT
    Single<Response<ResponseBody>> uploadFile(@Url String url, @Body RequestBody body);

    /**
     * A PUT to a full URL with the RequestBody sent as is, under its own media type and without
     * JSON conversion; this variant returns a Call, uploadFile above a Single.
     */
    @PUT
    Call<ResponseBody> uploadImage(@Url String url, @Body RequestBody body);

    @PUT
    Single<Response<ResponseBody>> uploadProfilePicture(@Url String url, @Body RequestBody body);

    @Multipart
    @POST("uploadLogFiles")
    Single<CommonClass> uploadLogFiles(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    /**
     * Same multipart shape as uploadLogFiles; only the path differs.
     */
    @Multipart
    @POST("uploadLogs")
    Single<CommonClass> uploadLogs(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    /**
     * Posts a CommonRequest and answers CommonClass, like the other trip calls.
     */
    @POST("changeTripUserType")
    Single<CommonClass> changeTripUserType(@Body CommonRequest request);
}
