package com.brarivio.pay.entity;

/**
 * A transfer contact: a user account, a bank card, or a phone-book entry.
 */
public final class ContactEntity {
	/** Card holder and bank texts searched by name; blank unless set. */
	public static final class CardInfo {
		public String name = "";
		public String bankName = "";
	}

	public String name;
	public String phone;
	/** The account or card label shown under the name and handed on when picked. */
	public String accountNo;
	public String number;
	public String cardNo;
	/** Section letter for the list index. */
	public String initial = "#";
	public String sortKey;
	public String sortLetters;
	public final CardInfo cardInfo = new CardInfo();

	/** The label is shown as the number, handed on as the account and searched as the phone. */
	public final void setLabel(String label) {
		accountNo = label;
		number = label;
		phone = label;
	}

	public final void setPhoneNumber(String phoneNumber) {
		phone = phoneNumber;
		number = phoneNumber;
	}

	/** Lower-case pinyin of the sort key, searched by the contacts picker. */
	public String sortToken = "";
}
