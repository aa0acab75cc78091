/*
 * Declares no methods. BankCardAdapter keeps an instance in its listener field.
 */
package com.brarivio.pay.sdk.adapter;

public interface CardActionListener {
}
