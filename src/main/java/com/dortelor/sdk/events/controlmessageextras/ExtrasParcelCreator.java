/*
 * Parcelable creator that rebuilds SparseExtrasParcel instances from a Parcel and allocates typed
 * arrays of them when Android unmarshals the data.
 */
package com.dortelor.sdk.events.controlmessageextras;

import android.os.Parcel;
import android.os.Parcelable;

final class ExtrasParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new SparseExtrasParcel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SparseExtrasParcel[size];
    }

    public ExtrasParcelCreator() {
    }
}
