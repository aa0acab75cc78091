/*
 * Parcelable creator for PaymentMix: rebuilds one instance through its Parcel constructor, or
 * allocates an array whose slots start null.
 */
package com.brarivio.pay.sdk.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class PaymentMixCreator implements Parcelable.Creator<PaymentMix> {
    @Override
    public final PaymentMix createFromParcel(Parcel in) {
        return new PaymentMix(in);
    }

    @Override
    public final PaymentMix[] newArray(int size) {
        return new PaymentMix[size];
    }
}
