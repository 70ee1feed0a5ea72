/*
 * Each method passes its arguments to the platform call unchanged.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;

/**
 * App-op calls of API 23 and up, used by the permission check.
 */
public final class AppOpsCompat {

    /**
     * Gives null for a permission that has no app op, so callers check the result before using it
     * as an op.
     */
    public static String permissionToOp(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }

    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }

    /**
     * Unlike AppOpsApi29, a null manager is not handled here and the call throws.
     */
    public static int noteProxyOpNoThrow(AppOpsManager appOpsManager, String op, String proxiedPackageName) {
        return appOpsManager.noteProxyOpNoThrow(op, proxiedPackageName);
    }
}
