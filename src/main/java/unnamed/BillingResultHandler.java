/*
 * Holds one untyped target and casts it to whatever the called method needs. The install-referrer
 * check needs an AppController, consuming an activity result needs a ProxyBillingActivityV2, and
 * zza needs a StorageHelper. A method whose cast does not match the target throws
 * ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.os.ResultReceiver;

import androidx.activity.result.ActivityResult;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.play_billing.zze;

public final class BillingResultHandler implements ActivityResultConsumer, ValueProvider {
  public final Object target;

  /**
   * Stores the service's y field, not the service itself.
   */
  public BillingResultHandler(com.google.android.gms.measurement.internal.b measurementService) {
    this.target = measurementService.y;
  }

  public boolean isInstallReferrerSupported() {
    AppController appController = (AppController) this.target;
    int versionCode;
    // A null helper or any failure looking up the com.android.vending package info logs a warning
    // and yields false; otherwise the version code is compared with the threshold.
    try {
      StorageHelper storageHelper = StorageHelpers.forContext(appController.context);
      if (storageHelper == null) {
        AppLogger appLogger = appController.logger;
        AppController.requireLogger(appLogger);
        appLogger.warnings.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
        return false;
      }
      versionCode = storageHelper.getPackageInfo(128, "com.android.vending").versionCode;
    } catch (Exception e) {
      AppLogger appLogger2 = appController.logger;
      AppController.requireLogger(appLogger2);
      appLogger2.warnings.log("Failed to retrieve Play Store version for Install Referrer", e);
      return false;
    }
    return versionCode >= 80837300;
  }

  @Override
  public void accept(Object obj) {
    ActivityResult activityResult = (ActivityResult) obj;
    ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
    proxyBillingActivityV2.getClass();
    Intent data = activityResult.getData();
    int responseCode = zze.zzf(data, "ProxyBillingActivityV2").getResponseCode();
    // The response code and result extras go to the receiver before finishing; a null receiver
    // skips only that step, and the activity still finishes.
    ResultReceiver resultReceiver = proxyBillingActivityV2.d;
    if (resultReceiver != null) {
      resultReceiver.send(responseCode, data == null ? null : data.getExtras());
    }
    int resultCode = activityResult.getResultCode();
    // -1 is Activity.RESULT_OK, so a message with both codes goes to zze.zzl whenever the result
    // was not OK or the billing response code is non-zero.
    if (resultCode != -1 || responseCode != 0) {
      zze.zzl("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode);
    }
    proxyBillingActivityV2.finish();
  }

  @Override
  public Object zza() {
    return ((StorageHelper) this.target).context;
  }

  public BillingResultHandler(Object obj) {
    this.target = obj;
  }
}
