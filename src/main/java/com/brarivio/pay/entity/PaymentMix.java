/*
 * Carries an amount string and a checked flag for each payment method, plus the order total, and
 * moves them between components as a Parcelable. The Parcel constructor and writeToParcel must
 * keep the same field order, and CREATOR is what Android uses to rebuild an instance.
 */
package com.brarivio.pay.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentMix implements Parcelable {
	private String redMoney;// 付款方式
	private String vchMoney;
	private String accMoney;
	private String swipMoney;
	private String quickMoney;
	private String chinaUnionPayMoney;
	private String orderTotalMoney;// 订单总付款金额

	private Boolean redChecked;
	private Boolean vchChecked;
	private Boolean accChecked;
	private Boolean swipChecked;
	private Boolean quickChecked;
	private Boolean chinaUnionPayChecked;

	public static final Parcelable.Creator<PaymentMix> CREATOR = new PaymentMixCreator();

	/**
	 * Reads the seven amounts and then the six flags in exactly the order writeToParcel writes
	 * them; any mismatch would shift every later value.
	 */
	public PaymentMix(Parcel in) {
		redMoney = in.readString();
		vchMoney = in.readString();
		accMoney = in.readString();
		swipMoney = in.readString();
		quickMoney = in.readString();
		orderTotalMoney = in.readString();
		chinaUnionPayMoney = in.readString();

		// Any nonzero byte becomes true, so flags always come back non-null, even if they were
		// null when written.
		redChecked = in.readByte() != 0;
		vchChecked = in.readByte() != 0;
		accChecked = in.readByte() != 0;
		swipChecked = in.readByte() != 0;
		quickChecked = in.readByte() != 0;
		chinaUnionPayChecked = in.readByte() != 0;
	}

	/**
	 * Leaves every field null; call clearAll to get zero amounts and false flags.
	 */
	public PaymentMix() {
	}

	public final Boolean getAccChecked() {
		return accChecked;
	}

	public final void setAccChecked(Boolean accChecked) {
		this.accChecked = accChecked;
	}

	/**
	 * No file descriptors are written, so the contents mask is 0.
	 */
	@Override
	public int describeContents() {
		return 0;
	}


	public final void setOrderTotalMoney(String orderTotalMoney) {
		this.orderTotalMoney = orderTotalMoney;
	}

	@Override
	public String toString() {
		// Amounts come first, then flags; null fields print as the word null.
		String amounts = "  redMoney  " + redMoney + "  vchMoney  " + vchMoney
				+ "  accMoney  " + accMoney + "  swipMoney  " + swipMoney
				+ "  quickMoney  " + quickMoney + "  orderTotalMoney  "
				+ orderTotalMoney + "  chinaUnionPayMoney  "+chinaUnionPayMoney;

		String checks = "  redChecked  " + redChecked + "  vchChecked  "
				+ vchChecked + "  accChecked  " + accChecked
				+ "  swipChecked  " + swipChecked + "  quickChecked  "
				+ quickChecked + "  chinaUnionPayChecked  "+chinaUnionPayChecked;
		return amounts + checks;
	}

	public final Boolean getQuickChecked() {
		return quickChecked;
	}

	public final void setQuickChecked(Boolean quickChecked) {
		this.quickChecked = quickChecked;
	}

	public final void setAccMoney(String accMoney) {
		this.accMoney = accMoney;
	}


	public final Boolean getChinaUnionPayChecked() {
		return chinaUnionPayChecked;
	}

	public final void setChinaUnionPayChecked(Boolean chinaUnionPayChecked) {
		this.chinaUnionPayChecked = chinaUnionPayChecked;
	}

	public final void setQuickMoney(String quickMoney) {
		this.quickMoney = quickMoney;
	}

	/**
	 * Afterwards each amount is "0" and each flag false, so the getters no longer return null.
	 */
	public final void clearAll() {
		redMoney = "0";
		vchMoney = "0";
		accMoney = "0";
		swipMoney = "0";
		quickMoney = "0";
		orderTotalMoney = "0";
		chinaUnionPayMoney = "0";

		redChecked = false;
		vchChecked = false;
		accChecked = false;
		swipChecked = false;
		quickChecked = false;
		chinaUnionPayChecked = false;
	}

	public final void setChinaUnionPayMoney(String chinaUnionPayMoney) {
		this.chinaUnionPayMoney = chinaUnionPayMoney;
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
		// Boolean.TRUE.equals maps null to 0 just as it maps false, so writing a null flag does
		// not throw, and the flag is read back as false.
		dest.writeByte((byte) (Boolean.TRUE.equals(redChecked) ? 1 : 0));
		dest.writeByte((byte) (Boolean.TRUE.equals(vchChecked) ? 1 : 0));
		dest.writeByte((byte) (Boolean.TRUE.equals(accChecked) ? 1 : 0));
		dest.writeByte((byte) (Boolean.TRUE.equals(swipChecked) ? 1 : 0));
		dest.writeByte((byte) (Boolean.TRUE.equals(quickChecked) ? 1 : 0));
		dest.writeByte((byte) (Boolean.TRUE.equals(chinaUnionPayChecked) ? 1 : 0));
	}

}
