package unnamed;

import java.util.concurrent.Callable;

public final class InAppCloseTask implements Callable
{
    public final int kind;
    public final com.clevertap.android.sdk.inapp.a inAppNotification;

    public InAppCloseTask
    (
        final com.clevertap.android.sdk.inapp.a src,
        final int kind
    )
    {
        this.kind = kind;
        inAppNotification = src;
    }

    @Override public final Object call()
    {
        // Both branches make the same call, so kind does not change the behaviour. The result is
        // always null.
        switch(this.kind)
        {
            default:
                com.clevertap.android.sdk.inapp.a.c(this.inAppNotification);
                return null;

            case 0:
                com.clevertap.android.sdk.inapp.a.c(this.inAppNotification);
                return null;
        }
    }
}
