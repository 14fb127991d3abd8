/*
 * Parcel helpers in writer and reader pairs; data must be read back in the order and with the
 * arguments used when it was written.
 */
package com.melsatra.android.utils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ParcelUtils {

    public static void writeBoolean(Parcel parcel, boolean value) {
        // A boolean travels as one byte, 1 or 0.
        parcel.writeByte((byte) (value ? 1 : 0));
    }

    public static boolean readBoolean(Parcel parcel) {
        // Only byte 1 reads as true; any other byte reads as false.
        return parcel.readByte() == 1;
    }

    @SuppressWarnings("unchecked")
    public static<T> List<T> readList(Parcel parcel, List<T> in, Class<T> clz) {
        List<T> out = in == null ? new ArrayList<T>() : in;
        // Reuses the caller's list but clears it first, so old elements never mix with the ones
        // read.
        out.clear();
        // isAssignableFrom is also true when clz is a supertype of String, such as Object or
        // CharSequence, so those take the string path too; writer and reader must pass the same
        // clz to pick the same branch.
        if (clz.isAssignableFrom(String.class)) {
            parcel.readStringList((List<String>) out);
        } else {
            parcel.readList(out, clz.getClassLoader());
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    public static<T> void writeList(Parcel parcel, List<T> src, Class<T> clz) {
        if (clz.isAssignableFrom(String.class)) {
            parcel.writeStringList((List<String>) src);
        } else {
            parcel.writeList(src);
        }
    }

    public static<T> List<T> readTypedList(Parcel parcel, List<T> in, Parcelable.Creator<T> cr) {
        List<T> out = in == null ? new ArrayList<T>() : in;
        // Unlike readList, the given list is not cleared here before Parcel fills it.
        parcel.readTypedList(out, cr);
        return out;
    }

    public static<T extends Parcelable> void writeTypedList(Parcel parcel, List<T> src) {
        parcel.writeTypedList(src);
    }
}
