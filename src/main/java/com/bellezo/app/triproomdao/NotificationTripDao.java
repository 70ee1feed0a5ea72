/*
 * Offers a single operation, clearNotifications, reached through
 * MyTripDatabase.getNotificationTripDao.
 */
package com.bellezo.app.triproomdao;

public interface NotificationTripDao {
    void clearNotifications();
}
