/*
 * Holds one code and name pair, filled by IndustryLoader from asset lines.
 */
package com.brarivio.pay.entity;

public final class IndustryItem {
	String code;
	String name;
}
