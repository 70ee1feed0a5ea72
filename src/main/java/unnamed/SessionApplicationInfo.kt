/*
 * Holds the identity of an app's session-reporting setup: an app id, a log environment and Android
 * app details, plus the device model, an SDK version string and the OS release, which the
 * companion reads once from Build. The hand-written equals, hashCode and toString all cover these
 * six values, so they stay consistent with one another.
 */
package unnamed

import android.os.Build
import com.google.firebase.sessions.LogEnvironment

/** Data class representing data about an application's instance of Firebase Sessions.  */
public data class SessionApplicationInfo(
  @JvmField val appId: String,
  @JvmField val logEnvironment: LogEnvironment,
  @JvmField val androidAppInfo: AndroidAppInfo,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    // The three companion values are shared by every instance, so between two instances in one
    // process only appId, logEnvironment and androidAppInfo can make this false.
    return other is SessionApplicationInfo &&
      appId == other.appId &&
      deviceModel == other.deviceModel &&
      sessionSdkVersion == other.sessionSdkVersion &&
      osVersion == other.osVersion &&
      logEnvironment == other.logEnvironment &&
      androidAppInfo == other.androidAppInfo
  }

  override fun hashCode(): Int {
    var result = appId.hashCode() * 31
    result = MiscUtils.mixStringHash(
      ((deviceModel.hashCode() + result) * 31 + sessionSdkVersion.hashCode()) * 31,
      31,
      osVersion
    )
    result = (logEnvironment.hashCode() + result) * 31
    return androidAppInfo.hashCode() + result
  }

  override fun toString(): String {
    return "ApplicationInfo(appId=$appId, deviceModel=$deviceModel, " +
      "sessionSdkVersion=$sessionSdkVersion, osVersion=$osVersion, " +
      "logEnvironment=$logEnvironment, androidAppInfo=$androidAppInfo)"
  }

  public companion object {
    public val deviceModel: String = Build.MODEL
    public val sessionSdkVersion: String = "2.0.7"
    public val osVersion: String = Build.VERSION.RELEASE
  }
}
