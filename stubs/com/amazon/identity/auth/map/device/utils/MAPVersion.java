// Stand-in for Login with Amazon's MAPVersion (the LWA SDK is not served here): a version number.
package com.amazon.identity.auth.map.device.utils;

import android.os.Parcel;
import android.os.Parcelable;

/** A version of Amazon's authorization platform, as text ("1.2.3"). */
public class MAPVersion implements Parcelable {
    public final String version;

    public MAPVersion(Parcel parcel) {
        version = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(version);
    }
}
