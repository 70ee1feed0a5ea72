// Stand-in for Login with Amazon's InteractiveRequestRecord (the LWA SDK is not served here).
package com.amazon.identity.auth.device.interactive;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** An authorization request that needs the user's interaction: its id and its extras. */
public class InteractiveRequestRecord implements Parcelable {
    public final String requestId;
    public final Bundle requestExtras;

    public InteractiveRequestRecord(Parcel parcel) {
        requestId = parcel.readString();
        requestExtras = parcel.readBundle(InteractiveRequestRecord.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestId);
        dest.writeBundle(requestExtras);
    }
}
