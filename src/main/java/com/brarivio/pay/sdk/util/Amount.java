/*
 * Wraps a BigDecimal for comparing money amounts; the no-argument form holds 10000, and 1.0 and
 * 1.00 compare as equal because compareTo ignores scale.
 */
package com.brarivio.pay.sdk.util;

import java.math.BigDecimal;

public final class Amount {
	private BigDecimal value;

	public Amount() {
		value = new BigDecimal(10000);
	}

	public Amount(String amount) {
		value = new BigDecimal(amount);
	}

	public final int compareTo(Amount another) {
		return this.value.compareTo(another.value);
	}

	@Override
	public final String toString() {
		return value.toString();
	}

}
