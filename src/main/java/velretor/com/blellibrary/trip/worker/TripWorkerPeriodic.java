/*
 * A WorkManager Worker. Each run logs and flushes, then may call b on a FirebaseAuth instance for
 * the current user, then hands launch models to CallbackAdapter3 depending on location state and
 * trip state. The auth task is started but never awaited, and every path that completes returns
 * Result.success(), so nothing inside leads to a retry.
 */
package velretor.com.blellibrary.trip.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.bellezo.app.activities.application.App;

import java.util.Calendar;

import velretor.com.blellibrary.proxy.AppLaunchModel;
import velretor.com.blellibrary.proxy.BleProxy;

import unnamed.CallbackAdapter3;
import unnamed.AppLogger2;
import unnamed.PrefsHelper;
import unnamed.TripController;
import unnamed.TripState2;
import androidx.work.ListenableWorker.Result;

public class TripWorkerPeriodic extends Worker {

    public final Context context;
    
    public TripWorkerPeriodic(@NonNull Context appContext, @NonNull WorkerParameters params) {
        super(appContext, params);
        this.context = appContext;
    }

    @NonNull
    @Override
    public final Result doWork() {
        // The flush comes straight after the log, so this run's entry is written out before any
        // later step can throw.
        AppLogger2.log("TripWorkerPeriodic", "TripWorkerPeriodic", "doWork", "");
        AppLogger2.flush();

        // The whole auth step runs only when TripController already has an activityProxy.
        if (TripController.getInstance().activityProxy != null) {
            boolean isGenerateToken;

            // With a stored time T, a request is due once T plus 15 minutes is <= now. A time
            // stored 15 minutes ago exactly therefore counts as due, and a stored value of 0 also
            // counts as due.
            long tokentime = PrefsHelper.getLong("ACCESS_TOKEN_TIME");

            // A new token is requested once the stored one is older than 15 minutes
            if (tokentime != 0) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(tokentime);
                calendar.add(Calendar.MINUTE, 15);
                long expDateTime = calendar.getTimeInMillis();
                long currentTimeInMillis = Calendar.getInstance().getTimeInMillis();
                isGenerateToken = expDateTime <= currentTimeInMillis;
            }else {
                isGenerateToken = true;
            }

            // The empty-id check comes first, so with an empty user id no FirebaseUser is read at
            // all.
            if (!App.getUserId().isEmpty() && isGenerateToken) {
                FirebaseUser mUser = FirebaseAuth.getInstance().f;
                if (mUser != null) {
                    // The completion listener ignores its task, so a failure here is neither
                    // logged nor retried, and doWork returns before the task finishes.
                    FirebaseAuth.getInstance(mUser.D0())
                            .b(mUser)
                            .addOnCompleteListener(task -> {
                            });
                }

            }
        }


        // Both launch models below require location to be enabled and hasLocationPermissions to
        // pass.
        if (TripState2.isLocationEnabled(context)) {
            if (TripState2.hasLocationPermissions(context, true)) {
                // The NOTHING-trip check (type 8) and the SOS check (type 5) are independent, so
                // one run can send both models with the same action.
                if (TripState2.tripType.equals(BleProxy.TripType.NOTHING)) {
                    AppLaunchModel model = new AppLaunchModel();
                    model.setAction("velretor.com.blellibrary_IN_RANGE");
                    model.setType(8);
                    CallbackAdapter3.getInstance().handleLaunchModel(context, model);
                }
                if (TripState2.isSosInProgress()) {
                    AppLaunchModel model = new AppLaunchModel();
                    model.setAction("velretor.com.blellibrary_IN_RANGE");
                    model.setType(5);
                    CallbackAdapter3.getInstance().handleLaunchModel(context, model);
                }
            }
        }

        return Result.success();
    }
}
