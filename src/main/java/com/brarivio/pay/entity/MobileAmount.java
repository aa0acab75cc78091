package com.brarivio.pay.entity;

/**
 * A top-up tile: a product from the server, or a disabled placeholder with only faceAmount.
 */
public final class MobileAmount {
	/** The text on the tile. */
	public String faceAmount;
	/** The price paid, in yuan. */
	public String payPrice;
	public String owner;
	public String corpOrg;
	public String carrier;
	public String category;
	public String type;
	public String cnlPrice;
	public String unit;
	public String productNo;
	public String productName;
	public String status;
	/** Only enabled tiles can be picked. */
	public boolean enabled;
}
