// Stand-in for Login with Amazon's RequestedScope (the LWA SDK is not served here): one scope an app asked for.
package com.amazon.identity.auth.device.dataobject;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One requested scope: a = row id, b = scope, c = app family id, d = directed user id, e and f =
 * ids of the access and refresh token it was granted with (OUTCOME.REJECTED.longVal when none).
 */
public class RequestedScope implements Parcelable {

    /** What became of the request for a scope, as stored in e and f. */
    public enum OUTCOME {
        REJECTED(-1L);

        public final long longVal;

        OUTCOME(long longVal) {
            this.longVal = longVal;
        }
    }

    public long a;
    public String b;
    public String c;
    public String d;
    public long e;
    public long f;

    public RequestedScope() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Written in the order ParcelCreator reads them back. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(a);
        dest.writeString(b);
        dest.writeString(c);
        dest.writeString(d);
        dest.writeLong(e);
        dest.writeLong(f);
    }
}
