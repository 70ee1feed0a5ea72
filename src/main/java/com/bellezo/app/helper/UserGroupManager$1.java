/*
 * Location subclass that adds nothing, only passing the provider name to Location's constructor.
 */
package com.bellezo.app.helper;

import android.location.Location;

class UserGroupManager$1 extends Location {
    public UserGroupManager$1(String provider) {
        super(provider);
    }
}
