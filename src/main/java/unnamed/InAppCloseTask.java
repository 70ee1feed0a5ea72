/*
 * Callable that makes the InAppController show an in-app notification if one is available, and
 * returns null. Both kind branches make the same call, so kind does not change the result.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class InAppCloseTask implements Callable
{
    public final int kind;
    /**
     * The controller whose showNotificationIfAvailable is invoked on each call.
     */
    public final com.clevertap.android.sdk.inapp.InAppController inAppNotification;

    public InAppCloseTask
    (
        final com.clevertap.android.sdk.inapp.InAppController src,
        final int kind
    )
    {
        this.kind = kind;
        inAppNotification = src;
    }

    @Override public final Object call()
    {
        switch(this.kind)
        {
            default:
                this.inAppNotification.showNotificationIfAvailable();
                return null;

            case 0:
                this.inAppNotification.showNotificationIfAvailable();
                return null;
        }
    }
}
