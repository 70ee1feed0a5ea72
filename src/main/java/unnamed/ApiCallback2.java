/*
 * One object plays several roles, picked by the kind given to its constructor. Each callback
 * method with a body first compares kind and does nothing for any other value, so an instance
 * reacts only in its own role. target and data carry the screen or fragment to update and the
 * extra value that role needs: the sent CommonRequest for kind 2, the push navigation for kind 3
 * and the message screen for kind 6. The view fields are filled only by inflate and by the kind 7
 * constructor, and stay null on callback-only instances.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.baseclass.ActBase;
import com.bellezo.app.activities.dashboard.ActDashboard;
import com.bellezo.app.activities.location.labellocation.ActAddLocation;
import com.bellezo.app.activities.otomesssage.ActNewOtoTell;
import com.bellezo.app.framework.CountryCodeNameClass;
import com.bellezo.app.framework.addupdatefixedlocation.AddUpdateFixedLocationResponse;
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;
import com.bellezo.app.framework.commonclass.CommonRequest;
import com.bellezo.app.framework.navigation.PushNavigationClass;
import com.bellezo.app.fragments.loginphoneverification.FragLoginPhoneNumber;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holder that switches on kind. As a view holder it keeps a screen's root and the views looked up
 * in it (kind 7: the phone-number screen; inflate: the country-code sheet). As a callback, kind 2
 * takes the saved-place reply, kind 3 the fresh user before a push is opened, kind 6 the typed
 * message and kind 27 the picked country.
 */
public final class ApiCallback2 implements Callback<Object>, SingleObserver<Object>, CountrySelectListener, AudioMessageCallback, com.squareup.picasso.Callback {
    /**
     * kind is only ever compared for equality, so a value that matches no branch turns every
     * callback into a no-op.
     */
    public final int kind;
    public final Object target;
    public final Object data;

    /**
     * Set by inflate and by the kind 7 constructor; null on callback-only instances.
     */
    public View root;
    public TextView txtTitle;
    public RecyclerView rcvCountryCode;
    public EditText edtSearch;
    public TextView txtCancel;

    public ApiCallback2(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    /**
     * With kind 7 the first two arguments are cast, so they must be a View and a TextView; for any
     * other kind they are kept only as target and data.
     */
    public ApiCallback2(Object first, Object second, boolean flag, int kind) {
        this.kind = kind;
        this.target = first;
        this.data = second;
        if (kind == 7) {
            this.root = (View) first;
            this.txtTitle = (TextView) second;
        }
    }

    /** The country-code sheet's views. */
    public static ApiCallback2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.dialog_country_code, parent, attach);
        // Kind 0 matches no callback branch, so this binding never reacts as a callback; root is
        // assigned here because the constructor sets it only for kind 7.
        ApiCallback2 binding = new ApiCallback2(view, null, false, 0);
        binding.root = view;
        binding.rcvCountryCode = view.findViewById(R.id.rcvCountryCode);
        binding.edtSearch = view.findViewById(R.id.edtSearch);
        binding.txtCancel = view.findViewById(R.id.txtCancel);
        return binding;
    }

    public View getRoot() {
        return root;
    }

    // ---- kind 2: saved place ----

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        if (kind != 2) {
            return;
        }
        // The loader is hidden before the body is checked, so every outcome, error toasts
        // included, leaves the screen without a spinner.
        ActAddLocation activity = (ActAddLocation) target;
        activity.hideLoading();
        Object body = response.body();
        // instanceof is false for a null body, which Retrofit gives on a non-2xx reply, so those
        // replies fall to the generic toast.
        if (!(body instanceof AddUpdateFixedLocationResponse)) {
            AppUtils.showToastOnMain(activity, "Something went wrong");
            return;
        }
        AddUpdateFixedLocationResponse result = (AddUpdateFixedLocationResponse) body;
        // A reply that reports failure or brings no places shows the server's own msg instead.
        if (!result.success || result.addUpdateFixedLocationClass.isEmpty()) {
            AppUtils.showToastOnMain(activity, result.msg);
            return;
        }
        // The whole returned list is stored before one place is picked from it.
        App.saveMyLocations(result.addUpdateFixedLocationClass);
        CommonRequest request = (CommonRequest) data;
        LocationClassResponse saved = null;
        // There is no break, so when several places share the sent title the last one wins: titles
        // Home, Work, Home with request title Home pick the third.
        for (LocationClassResponse location : result.addUpdateFixedLocationClass) {
            if (request.title != null && request.title.equals(location.title)) {
                saved = location;
            }
        }
        if (saved == null) {
            // With no title match, or a null request title, the last place in the list is taken.
            saved = result.addUpdateFixedLocationClass.get(result.addUpdateFixedLocationClass.size() - 1);
        }
        activity.onLocationSaved(saved);
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        if (kind == 2) {
            ActAddLocation activity = (ActAddLocation) target;
            activity.hideLoading();
            // String.valueOf turns a null message into the text "null" instead of failing.
            AppUtils.showToastOnMain(activity, String.valueOf(t.getMessage()));
        }
    }

    // ---- kind 3: fresh user before a push is opened ----

    @Override
    public void onSubscribe(Disposable d) {
    }

    /**
     * The Single observer's onSuccess, told apart from Picasso's argument-less onSuccess by its
     * parameter.
     */
    @Override
    public void onSuccess(Object response) {
        if (kind != 3) {
            return;
        }
        ActBase activity = (ActBase) target;
        activity.hideLoading();
        // The reply goes through UserDataSuccessHandler first, so the buddies screen opens only
        // after it is handled; screens other than ActDashboard get the handler and nothing more.
        new UserDataSuccessHandler(App.instance, activity, null).onSuccess(response);
        if (activity instanceof ActDashboard) {
            ((ActDashboard) activity).openBuddiesScreen((PushNavigationClass) data);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (kind == 3) {
            ActBase activity = (ActBase) target;
            activity.hideLoading();
            // On failure the loader still hides and the error is only logged; no screen opens.
            AppLogger.log("fetchUser: " + e.getMessage());
        }
    }

    // ---- kind 6: typed message goes out through the screen's send button ----

    @Override
    public void onTextMessage(String message) {
        if (kind != 6) {
            return;
        }
        ActNewOtoTell activity = (ActNewOtoTell) data;
        // The message rides on the send button: its tag holds the text and it is marked selected,
        // then performClick runs the screen's own click listener on it.
        TextView send = activity.findViewById(R.id.txtSend);
        send.setTag(message);
        send.setSelected(true);
        send.performClick();
    }

    // ---- kind 27: picked country ----

    @Override
    public void onCountrySelected(CountryCodeNameClass country) {
        // A null country is ignored, leaving the earlier pick in place.
        if (kind != 27 || country == null) {
            return;
        }
        FragLoginPhoneNumber fragment = (FragLoginPhoneNumber) target;
        fragment.setSelectedCountry(country);
        View view = fragment.getView();
        // getView is null before the fragment's view exists or after it is destroyed; the country
        // is still stored on the fragment and only the labels are skipped.
        if (view != null) {
            ((TextView) view.findViewById(R.id.txtIsoCode)).setText(country.countryZipCode);
            ((TextView) view.findViewById(R.id.txtCountryFlag)).setText(country.countryFlag);
        }
    }

    // ---- kind 29: the feature icon loaded from cache only; the placeholder stays when it is missing ----

    @Override
    public void onSuccess() {
    }

    /**
     * Picasso's failure callback; the Exception parameter tells it apart from the Single
     * observer's onError(Throwable).
     */
    @Override
    public void onError(Exception e) {
    }
}
