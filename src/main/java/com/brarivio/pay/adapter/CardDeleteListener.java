package com.brarivio.pay.adapter;

import com.brarivio.pay.encrypt.CreditCardModle;

/**
 * 用于银行卡列表删除项.
 */
public interface CardDeleteListener {
	/**
	 * 删除卡.
	 * @param card 要删除的卡
	 */
	void onCardDelete(CreditCardModle card);
}
