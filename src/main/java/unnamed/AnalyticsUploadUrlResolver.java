/*
 * Decides where measurement data for an app id is uploaded and builds the URLs involved.
 * resolveUploadTarget returns a server-side tagging (SGTM) target only when a feature gate and the
 * SGTM flag are on, the id qualifies, the app falls inside the rollout or matches a server
 * preview, SGTM upload is enabled for the app, and its stored config carries a non-empty upload
 * URL. Every other path falls back to buildDefaultUrl tagged GOOGLE_ANALYTICS. buildConfigUri
 * separately forms the address of the per-app config request.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.zzfr;
import com.google.android.gms.internal.measurement.flags.zzpu;
import com.google.android.gms.measurement.internal.flags.zznt;

import java.util.HashMap;

public final class AnalyticsUploadUrlResolver extends BaseResolver {

    public AnalyticsUploadUrlResolver(com.google.android.gms.measurement.internal.b bVar) {
        super(bVar);
    }

    /**
     * Scheme and authority come from config, and the path ends in the app id; the query parameters
     * are fixed values.
     */
    public static String buildConfigUri(AppInfo appInfo) {
        Uri.Builder builder = new Uri.Builder();
        String appId = appInfo.getPrimaryId();
        // isEmpty treats both null and "" as missing, so either one switches to the fallback id.
        if (TextUtils.isEmpty(appId)) {
            appId = appInfo.getFallbackId();
        }
        builder.scheme((String) ConfigKey.CONFIG_URL_SCHEME.get(null))
                .encodedAuthority((String) ConfigKey.CONFIG_URL_AUTHORITY.get(null))
                .path("config/app/" + appId)
                .appendQueryParameter("platform", "android")
                .appendQueryParameter("gmp_version", "106000")
                .appendQueryParameter("runtime_version", "0");
        return builder.build().toString();
    }

    /**
     * Every return except the SGTM one at the end of the nested checks builds the same default
     * target, so a missing app, a missing config or an unmet condition all degrade to the default
     * upload URL.
     */
    public final UploadTarget resolveUploadTarget(String str) {
        if (zzpu.zza() && ((ConfigProvider2) this.component).config.isEnabled(null, ConfigKey.SGTM_ENABLED)) {
            utils();
            if (MeasurementUtils.isSgtmCandidate(str)) {
                zzj().debug.log("sgtm feature flag enabled.");
                AppInfo appInfo = appStore().getApp(str);
                // Without stored app info there is no bucket key or SGTM setting to check.
                if (appInfo == null) {
                    return new UploadTarget(buildDefaultUrl(str), zznt.GOOGLE_ANALYTICS);
                }
                String checkForSGTMFlag = appInfo.getBucketKey();
                zzfr.zzd appConfig = configStore().getConfig(str);
                UploadTarget uploadTarget = null;
                if (appConfig != null) {
                    // Both the config and a second app lookup must be present, otherwise control
                    // drops to the default return below.
                    AppInfo storedAppInfo = appStore().getApp(str);
                    if (storedAppInfo != null) {
                        // Apps outside the configured rollout bucket keep the default upload URL
                        if ((!appConfig.zzq() || appConfig.zzh().zza() != 100)
                                && !utils().matchesServerPreview(str, storedAppInfo.getServerPreview())
                                && (((ConfigProvider2) this.component).config.isEnabled(null, ConfigKey.SGTM_ABS_HASH)
                                        ? TextUtils.isEmpty(checkForSGTMFlag) || Math.abs(checkForSGTMFlag.hashCode() % 100) >= appConfig.zzh().zza()
                                        : TextUtils.isEmpty(checkForSGTMFlag) || checkForSGTMFlag.hashCode() % 100 >= appConfig.zzh().zza())) {
                            return new UploadTarget(buildDefaultUrl(str), zznt.GOOGLE_ANALYTICS);
                        }
                        if (appInfo.isSgtmUploadEnabled()) {
                            zzj().debug.log("sgtm upload enabled in manifest.");
                            // This config is looked up by the app's config key, not by the app id
                            // used above.
                            zzfr.zzd uploadConfig = configStore().getConfig(appInfo.getConfigKey());
                            if (uploadConfig != null && uploadConfig.zzq()) {
                                String uploadUrl = uploadConfig.zzh().zze();
                                if (!TextUtils.isEmpty(uploadUrl)) {
                                    String serverInfo = uploadConfig.zzh().zzd();
                                    zzj().debug.logFormatted("sgtm configured with upload_url, server_info", uploadUrl, TextUtils.isEmpty(serverInfo) ? "Y" : "N");
                                    // Headers are sent only with server info; the preview header
                                    // is added only when server info is also present.
                                    if (TextUtils.isEmpty(serverInfo)) {
                                        uploadTarget = new UploadTarget(uploadUrl, zznt.SGTM);
                                    } else {
                                        HashMap hashMap = new HashMap();
                                        hashMap.put("x-sgtm-server-info", serverInfo);
                                        if (!TextUtils.isEmpty(appInfo.getServerPreview())) {
                                            hashMap.put("x-gtm-server-preview", appInfo.getServerPreview());
                                        }
                                        uploadTarget = new UploadTarget(uploadUrl, hashMap, zznt.SGTM);
                                    }
                                }
                            }
                        }
                        // Stays null when SGTM upload is off or the config lacks an upload URL,
                        // falling through to the default.
                        if (uploadTarget != null) {
                            return uploadTarget;
                        }
                    }
                }
                return new UploadTarget(buildDefaultUrl(str), zznt.GOOGLE_ANALYTICS);
            }
        }
        return new UploadTarget(buildDefaultUrl(str), zznt.GOOGLE_ANALYTICS);
    }

    /**
     * With a stored prefix, the configured upload URL's host is rewritten as prefix plus a dot
     * plus the original host. For example, prefix "eu" and host "h.x" give "eu.h.x", with the path
     * unchanged. An empty or null prefix returns the configured URL as is.
     */
    public final String buildDefaultUrl(String str) {
        String prefix = configStore().getUploadPrefix(str);
        if (!TextUtils.isEmpty(prefix)) {
            Uri parse = Uri.parse((String) ConfigKey.UPLOAD_URL.get(null));
            Uri.Builder buildUpon = parse.buildUpon();
            buildUpon.authority(prefix + "." + parse.getAuthority());
            return buildUpon.build().toString();
        }
        return (String) ConfigKey.UPLOAD_URL.get(null);
    }
}
