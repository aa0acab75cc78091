/*
 * Carries seven money amounts as strings and six Boolean check flags between components as a
 * Parcelable. writeToParcel writes the seven strings and then the six flags as bytes. The Parcel
 * constructor reads them back in that same order, so the two methods must change together.
 * CREATOR, a PaymentMixCreator, calls that constructor to rebuild instances.
 */
package com.brarivio.pay.sdk.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentMix implements Parcelable {
    private String redMoney;
    private String vchMoney;
    private String accMoney;
    private String swipMoney;
    private String quickMoney;
    private String orderTotalMoney;
    private String chinaUnionPayMoney;

    /**
     * These boxed flags may be null on a new instance, but after a round trip through a Parcel
     * each one is non-null.
     */
    private Boolean redChecked;
    private Boolean vchChecked;
    private Boolean accChecked;
    private Boolean swipChecked;
    private Boolean quickChecked;
    private Boolean chinaUnionPayChecked;

    /**
     * Android finds this static field by the name CREATOR when it unparcels the class.
     */
    public static final Creator<PaymentMix> CREATOR = new PaymentMixCreator();

    public PaymentMix() {
    }

    public PaymentMix(Parcel in) {
        redMoney = in.readString();
        vchMoney = in.readString();
        accMoney = in.readString();
        swipMoney = in.readString();
        quickMoney = in.readString();
        orderTotalMoney = in.readString();
        chinaUnionPayMoney = in.readString();

        // Any non-zero byte counts as true, matching the 1 or 0 that writeToParcel writes.
        redChecked = in.readByte() != 0;
        vchChecked = in.readByte() != 0;
        accChecked = in.readByte() != 0;
        swipChecked = in.readByte() != 0;
        quickChecked = in.readByte() != 0;
        chinaUnionPayChecked = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        String s = "";
        // Joins every field behind a double-spaced label; null fields print as the word null.
        s += "  redMoney  " + redMoney + "  vchMoney  " + vchMoney + "  accMoney  " + accMoney + "  swipMoney  " + swipMoney +
                "  quickMoney  " + quickMoney + "  orderTotalMoney  " + orderTotalMoney + "  chinaUnionPayMoney  " + chinaUnionPayMoney;
        s += "  redChecked  " + redChecked + "  vchChecked  " + vchChecked + "  accChecked  " + accChecked + "  swipChecked  " + swipChecked +
                "  quickChecked  " + quickChecked + "  chinaUnionPayChecked  " + chinaUnionPayChecked;
        return s;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(redMoney);
        dest.writeString(vchMoney);
        dest.writeString(accMoney);
        dest.writeString(swipMoney);
        dest.writeString(quickMoney);
        dest.writeString(orderTotalMoney);
        dest.writeString(chinaUnionPayMoney);

        // A null flag fails the equals test and is written as 0, so it comes back as false rather
        // than null.
        dest.writeByte((byte) (Boolean.TRUE.equals(redChecked) ? 1 : 0));
        dest.writeByte((byte) (Boolean.TRUE.equals(vchChecked) ? 1 : 0));
        dest.writeByte((byte) (Boolean.TRUE.equals(accChecked) ? 1 : 0));
        dest.writeByte((byte) (Boolean.TRUE.equals(swipChecked) ? 1 : 0));
        dest.writeByte((byte) (Boolean.TRUE.equals(quickChecked) ? 1 : 0));
        dest.writeByte((byte) (Boolean.TRUE.equals(chinaUnionPayChecked) ? 1 : 0));
    }


}
