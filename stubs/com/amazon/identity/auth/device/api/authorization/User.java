// Stand-in for Login with Amazon's User (the LWA SDK is not served here): the signed-in Amazon user's profile.
package com.amazon.identity.auth.device.api.authorization;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** The profile fields of an Amazon user (user id, name, email, ...), kept as a bundle. */
public class User implements Parcelable {
    public final Bundle profile;

    public User(Parcel parcel) {
        Bundle read = parcel.readBundle(User.class.getClassLoader());
        profile = read != null ? read : new Bundle();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(profile);
    }
}
