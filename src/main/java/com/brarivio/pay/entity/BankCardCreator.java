/*
 * Rebuilds BankCardEntity objects from a Parcel and allocates typed arrays of them for Parcelable
 * unmarshalling.
 */
package com.brarivio.pay.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class BankCardCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel source) {
		return new BankCardEntity(source, (byte) 0);
	}

	@Override
	public final Object[] newArray(int size) {
		return new BankCardEntity[size];
	}

}
