package com.bellezo.app.fragments.notification;

/**
 * The posted actions of ActOtherNotificationList, chosen by kind: 0 reloads the list from the
 * first page, 1 closes the loading dialog once the updated list is laid out.
 */
public final class NotificationListRunnable implements Runnable {
    public final ActOtherNotificationList activity;
    public final int kind;

    public NotificationListRunnable(ActOtherNotificationList activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                activity.resetAndLoad();
                break;
            default:
                activity.hideLoading();
                break;
        }
    }
}
