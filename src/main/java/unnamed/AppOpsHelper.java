/*
 * Static wrappers over system-service lookup and AppOpsManager, giving callers one place to map
 * permissions to ops and to note proxy ops.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;

public abstract class AppOpsHelper {
    public static <T> T getService(Context context, Class<T> clazz) {
        return context.getSystemService(clazz);
    }

    public static String permissionToOp(String str) {
        return AppOpsManager.permissionToOp(str);
    }

    public static int noteOp(AppOpsManager appOpsManager, String str, String str2) {
        return appOpsManager.noteProxyOp(str, str2);
    }

    /**
     * Unlike noteProxyOp, the NoThrow variant returns a mode instead of throwing SecurityException
     * for a denied op.
     */
    public static int noteOpNoThrow(AppOpsManager appOpsManager, String str, String str2) {
        return appOpsManager.noteProxyOpNoThrow(str, str2);
    }
}
