package com.melsatra.android.utils

import android.os.Parcel
import android.os.Parcelable

/**
 * A Parcelable that can also fill an existing instance from a parcel, in the order writeToParcel
 * writes.
 */
interface NvParcelable : Parcelable {
    fun readFromParcel(source: Parcel)
}
