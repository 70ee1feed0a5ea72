/*
 * Parcelable value holding a byte payload, a sparse map from int keys to short values, and three
 * int codes. writeToParcel and the Parcel constructor must agree on field order: primary,
 * tertiary, secondary, payload length and bytes, entry count, then each key as a byte and each
 * value as an int. equals and hashCode both cover all five fields.
 */
package com.dortelor.sdk.events.controlmessageextras;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import java.util.Arrays;

public class SparseExtrasParcel implements Parcelable {

    public static final Parcelable.Creator<SparseExtrasParcel> CREATOR = new ExtrasParcelCreator();

    private final byte[] data;
    private final SparseArray<Short> values;
    private final int primaryCode;
    private final int tertiaryCode;
    private final int secondaryCode;

    public SparseExtrasParcel(byte[] data, SparseArray<Short> values, int primaryCode, int secondaryCode, int tertiaryCode) {
        // The payload is cloned, so later changes to the caller's array do not alter this
        // instance, while the map is stored as passed.
        this.data = data.clone();
        this.values = values;
        this.primaryCode = primaryCode;
        this.tertiaryCode = tertiaryCode;
        this.secondaryCode = secondaryCode;
    }

    public SparseExtrasParcel(Parcel parcel) {
        // Reads back in exactly the order writeToParcel writes, with tertiary before secondary in
        // both.
        this.primaryCode = parcel.readInt();
        this.tertiaryCode = parcel.readInt();
        this.secondaryCode = parcel.readInt();
        // The length comes first so the array can be sized before readByteArray fills it.
        this.data = new byte[parcel.readInt()];
        parcel.readByteArray(this.data);
        this.values = new SparseArray<>();
        int readInt = parcel.readInt();
        for (int i = 0; i < readInt; i++) {
            // readByte sign-extends the key, so only keys in -128..127 come back unchanged, and
            // the int read is narrowed back to a short.
            this.values.put(parcel.readByte(), (short) parcel.readInt());
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SparseExtrasParcel other = (SparseExtrasParcel) obj;
        if (this.primaryCode != other.primaryCode) {
            return false;
        }
        if (this.secondaryCode != other.secondaryCode) {
            return false;
        }
        if (this.tertiaryCode != other.tertiaryCode) {
            return false;
        }
        if (!Arrays.equals(this.data, other.data)) {
            return false;
        }
        SparseArray<Short> ownValues = this.values;
        int size = ownValues.size();
        SparseArray<Short> otherValues = other.values;
        if (size != otherValues.size()) {
            return false;
        }
        // SparseArray keeps keys in ascending order, so equal maps line up index by index.
        for (int i = 0; i < ownValues.size(); i++) {
            if (ownValues.keyAt(i) != otherValues.keyAt(i)) {
                return false;
            }
            if ((ownValues.valueAt(i) == null && otherValues.valueAt(i) != null) || (ownValues.valueAt(i) != null && !ownValues.valueAt(i).equals(otherValues.valueAt(i)))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int valuesHash = 1;
        for (int i = 0; i < this.values.size(); i++) {
            Short value = this.values.valueAt(i);
            // For example, a single entry with key 3 and value 7 gives (1*31+3)*31+7 = 1061.
            valuesHash = (((valuesHash * 31) + this.values.keyAt(i)) * 31) + (value == null ? 0 : value.hashCode());
        }
        int hashCode = (Arrays.hashCode(this.data) * 31) + valuesHash;
        return ((((((hashCode * 31) + this.primaryCode) * 31) + this.secondaryCode) * 31) + this.tertiaryCode);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.primaryCode);
        parcel.writeInt(this.tertiaryCode);
        parcel.writeInt(this.secondaryCode);
        parcel.writeInt(this.data.length);
        parcel.writeByteArray(this.data);
        parcel.writeInt(this.values.size());
        for (int index = 0; index < this.values.size(); index++) {
            // The key is narrowed to one byte, which matches the readByte in the Parcel
            // constructor.
            parcel.writeByte((byte) this.values.keyAt(index));
            parcel.writeInt(this.values.valueAt(index).shortValue());
        }
    }
}
