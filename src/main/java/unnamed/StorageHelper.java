/*
 * Gives Context-bound access to package manager lookups, drawable loading and an instant-app
 * check, while also acting as a loader factory. The kind set at construction decides what create
 * builds: 0 gives a DrawableDataLoader that holds this helper, and anything else gives a
 * ContextAdapter with code 1. getValueType reports Drawable as the produced type.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Binder;

public final class StorageHelper implements AppCompatImageLoader2, ResourceProvider {
    public final int kind;
    public final Context context;

    public StorageHelper(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public DataLoader create(DeleteAccountBinding multiFactory) {
        switch (this.kind) {
            case 0:
                return new DrawableDataLoader(this.context, this);
            default:
                return new ContextAdapter(this.context, 1);
        }
    }

    @Override
    public Class getValueType() {
        return Drawable.class;
    }

    /**
     * Takes flags first and the package name second, the reverse of PackageManager. It throws
     * NameNotFoundException when the package is absent.
     */
    public ApplicationInfo getAppInfo(int i, String str) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(str, i);
    }

    public PackageInfo getPackageInfo2(int i, String str) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(str, i);
    }

    @Override
    public void accept(Object obj) {
        Drawable drawable = (Drawable) obj;
    }

    @Override
    public Object loadDrawable(Resources resources, int i, Resources.Theme theme) {
        // Loads from this helper's own context for both context arguments; the resources parameter
        // is not used.
        return ByteUtil.getDrawable(this.context, this.context, i, theme);
    }

    /**
     * When the binder caller is this process itself, this app is checked directly. Otherwise the
     * caller's uid is resolved to a package name, and an unresolved uid (null name) gives false.
     */
    public boolean isCallerInstantApp() {
        Context context = this.context;
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppUtils.isInstantApp(context);
        }
        String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
        return nameForUid != null ? context.getPackageManager().isInstantApp(nameForUid) : false;
    }
}
