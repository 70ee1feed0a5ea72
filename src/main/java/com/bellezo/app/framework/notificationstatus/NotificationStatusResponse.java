package com.bellezo.app.framework.notificationstatus;

import com.bellezo.app.framework.BaseModelClass;

import unnamed.AlternateNames;

/**
 * Use this model to store the Server response in model
 */
public class NotificationStatusResponse extends BaseModelClass {

    /**
     * Starts as an empty object, so callers get defaults rather than null when "data" is missing.
     */
    @AlternateNames("data")
    public NotificationStatusClass data = new NotificationStatusClass();

}
