package com.brarivio.pay.util;

import java.math.BigDecimal;

/**
 * An amount in yuan. The no-argument value, 0.01, is the lowest amount the screens accept.
 */
public final class Money {
	private final BigDecimal value;

	public Money() {
		value = new BigDecimal("0.01");
	}

	/** Throws NumberFormatException on blank or non-numeric text. */
	public Money(String amount) {
		value = new BigDecimal(amount);
	}

	public Money(int amount) {
		value = new BigDecimal(amount);
	}

	private Money(BigDecimal value) {
		this.value = value;
	}

	public final int compareTo(Money another) {
		return value.compareTo(another.value);
	}

	public final Money subtract(Money another) {
		return new Money(value.subtract(another.value));
	}

	@Override
	public final String toString() {
		return value.toPlainString();
	}
}
