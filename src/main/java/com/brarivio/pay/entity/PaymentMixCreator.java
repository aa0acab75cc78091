/*
 * Builds PaymentMix objects through its Parcel constructor and allocates typed arrays of them for
 * CREATOR.
 */
package com.brarivio.pay.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class PaymentMixCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel source) {
		return new PaymentMix(source);
	}

	@Override
	public final Object[] newArray(int size) {
		return new PaymentMix[size];
	}
}
