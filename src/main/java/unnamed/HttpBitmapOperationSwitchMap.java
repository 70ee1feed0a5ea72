/*
 * Lookup table from each bitmap loader operation's ordinal to a case number from 1 to 7, filled
 * once when the class is initialized, for switching over the operation enum.
 */
package unnamed;

import com.clevertap.android.sdk.bitmap.HttpBitmapLoader$HttpBitmapOperation;

public abstract class HttpBitmapOperationSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by the enum's constant count at run time, so every ordinal has a slot; slots not
        // assigned below stay 0.
        int[] iArr = new int[HttpBitmapLoader$HttpBitmapOperation.values().length];
        try {
            // Each assignment is guarded on its own, so a constant absent from the enum at run
            // time leaves only its slot at 0 instead of failing initialization.
            iArr[HttpBitmapLoader$HttpBitmapOperation.DOWNLOAD_NOTIFICATION_BITMAP.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[HttpBitmapLoader$HttpBitmapOperation.DOWNLOAD_GZIP_NOTIFICATION_BITMAP_WITH_TIME_LIMIT.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[HttpBitmapLoader$HttpBitmapOperation.DOWNLOAD_SIZE_CONSTRAINED_GZIP_NOTIFICATION_BITMAP.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[HttpBitmapLoader$HttpBitmapOperation.DOWNLOAD_SIZE_CONSTRAINED_GZIP_NOTIFICATION_BITMAP_WITH_TIME_LIMIT.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[HttpBitmapLoader$HttpBitmapOperation.DOWNLOAD_INAPP_BITMAP.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[HttpBitmapLoader$HttpBitmapOperation.DOWNLOAD_ANY_BITMAP.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[HttpBitmapLoader$HttpBitmapOperation.DOWNLOAD_BYTES.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
