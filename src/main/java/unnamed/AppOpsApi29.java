/*
 * Each method forwards to the platform call of the same name; only checkOpNoThrow adds a rule of
 * its own.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;

/**
 * App-op calls of API 29 and up, used by the permission check.
 */
public final class AppOpsApi29 {

    public static AppOpsManager getAppOpsManager(Context context) {
        return context.getSystemService(AppOpsManager.class);
    }

    public static int checkOpNoThrow(AppOpsManager appOpsManager, String op, int uid, String packageName) {
        // The manager lookup can return null, and then the op is reported as ignored rather than
        // allowed.
        if (appOpsManager == null) {
            return AppOpsManager.MODE_IGNORED;
        }
        return appOpsManager.checkOpNoThrow(op, uid, packageName);
    }

    public static String getOpPackageName(Context context) {
        return context.getOpPackageName();
    }
}
